/*
 * Gson model for a response holding a Result and a list of ValiditaSpaziale entries.
 */
package com.fenriro.controlleria.network.model.associazionevaliditaspaziali

import com.fenriro.controlleria.network.model.generic.Result
import com.google.gson.annotations.Expose

data class AssociazioneValiditaSpazialiResponse(
    @Expose
    val result: Result? = Result(),
    @Expose
    val listaValiditaSpaziali: ArrayList<ValiditaSpaziale> = arrayListOf()
) {
    /**
     * Falls back to an empty string when result or its desc is null.
     */
    val returnMessage: String
        get() = result?.desc ?: ""
}
