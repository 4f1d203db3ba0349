/*
 * Models a Gson-read response: a nested Result, four nullable strings and a list of
 * ListaPacchettiVendibili entries.
 */
package com.fenriro.controlleria.network.model.letturacarta

import com.google.gson.annotations.Expose

/**
 * Result resolves to this package's class; keys absent from the JSON keep the defaults, an
 * all-null Result and an empty list.
 */
data class LetturaCartaResponse(
    @Expose
    val result: Result? = Result(),
    @Expose
    val idefun: String? = null,
    @Expose
    val pnr: String? = null,
    @Expose
    val numtan: String? = null,
    @Expose
    val esitoaccesso: String? = null,
    @Expose
    val listaPacchettiVendibili: ArrayList<ListaPacchettiVendibili> = arrayListOf()
)
