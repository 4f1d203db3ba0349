/*
 * Has the generic Result's shape; LetturaCartaResponse uses this one because it shares the
 * package.
 */
package com.fenriro.controlleria.network.model.letturacarta

import com.google.gson.annotations.Expose

data class Result(
    @Expose
    val code: String? = null,
    @Expose
    val desc: String? = null,
    @Expose
    val success: Boolean? = null
)
