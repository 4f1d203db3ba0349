/*
 * Gson model wrapping the listaPacchettiVendibili array of a response; the list defaults to empty
 * for an instance built without arguments.
 */
package com.fenriro.controlleria.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OfferteVendibiliResponse(
    @Expose @SerializedName("listaPacchettiVendibili")
    var listaPacchettiVendibili: ArrayList<ListaPacchettiVendibili> = arrayListOf()
)
