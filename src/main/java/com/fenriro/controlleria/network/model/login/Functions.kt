/*
 * Describes one function entry listed under a Profiles record, with every field nullable and
 * defaulting to null.
 */
package com.fenriro.controlleria.network.model.login

import com.google.gson.annotations.Expose

data class Functions(
    @Expose val idefun: Int? = null,
    @Expose val desit: String? = null,
    @Expose val desen: String? = null,
    @Expose val idefunpdr: String? = null,
    @Expose val url: String? = null,
    @Expose val odmfun: Int? = null
)
