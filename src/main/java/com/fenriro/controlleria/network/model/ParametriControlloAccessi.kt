package com.fenriro.controlleria.network.model

import com.google.gson.annotations.SerializedName

data class ParametriControlloAccessi(
    @SerializedName("ideoffprmctl")
    var ideoffprmctl: Int? = null,
    @SerializedName("ideoff")
    var ideoff: Int? = null,
    @SerializedName("datini")
    var datini: String?= null,
    @SerializedName("datfin")
    var datfin : String? = null,
    @SerializedName("den")
    var den : String? = null,
    @SerializedName("codsto")
    var codsto : String? = null,
    @SerializedName("numaccmax")
    var numaccmax : Int? = null,
    @SerializedName("indaccmlt")
    var indaccmlt : String? = null,
    @SerializedName("indaltacc")
    var indaltacc : String? = null,
    @SerializedName("idetipscn")
    var idetipscn : Int? = null,
    @SerializedName("codvalspa")
    var codvalspa : Int? = null
)
