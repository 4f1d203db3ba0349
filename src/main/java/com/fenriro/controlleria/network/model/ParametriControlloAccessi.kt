/*
 * Gson model with eleven nullable fields, each bound through @SerializedName to the JSON key of
 * the same spelling; every field defaults to null.
 */
package com.fenriro.controlleria.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * absent from the payload is left null.
 */
data class ParametriControlloAccessi(
    @Expose @SerializedName("ideoffprmctl")
    var ideoffprmctl: Int? = null,
    @Expose @SerializedName("ideoff")
    var ideoff: Int? = null,
    @Expose @SerializedName("datini")
    var datini: String?= null,
    @Expose @SerializedName("datfin")
    var datfin : String? = null,
    @Expose @SerializedName("den")
    var den : String? = null,
    @Expose @SerializedName("codsto")
    var codsto : String? = null,
    @Expose @SerializedName("numaccmax")
    var numaccmax : Int? = null,
    @Expose @SerializedName("indaccmlt")
    var indaccmlt : String? = null,
    @Expose @SerializedName("indaltacc")
    var indaltacc : String? = null,
    @Expose @SerializedName("idetipscn")
    var idetipscn : Int? = null,
    @Expose @SerializedName("codvalspa")
    var codvalspa : Int? = null
)
