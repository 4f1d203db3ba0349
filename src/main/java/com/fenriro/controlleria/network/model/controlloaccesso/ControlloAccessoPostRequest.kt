/*
 * Request body of four nullable fields, all defaulting to null, so callers set only what they
 * need.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.google.gson.annotations.Expose

data class ControlloAccessoPostRequest(
    @Expose
    val idFasciaOrariaScelta: Int? = null,
    @Expose
    val listaidSiti: List<Int>? = null,
    @Expose
    val qrCode: String? = null,
    @Expose
    val serialePos: String? = null
)
