/*
 * Carries an access-check reply read by Gson: the chosen time slot and its id, the day, offer,
 * route and ticket type, alternative slots, sites, buyer, beneficiary and a Result.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.fenriro.controlleria.network.model.generic.Result
import com.google.gson.annotations.Expose

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, such as empty
 * lists and ids of 0.
 */
data class ControlloAccessoResponse(
    @Expose val result: Result? = Result(),
    @Expose val fasciaOrariaScelta : String? = null,
    @Expose val giorno: String? = null,
    @Expose val idFasciOrariaScelta: Int? = 0,
    @Expose val idOfferta: Int? = 0,
    @Expose val idPercorso: Int? = 0,
    @Expose val listaFasceOrarieAlternative: ArrayList<FasciaOrariaAlternativa> = arrayListOf(),
    @Expose val listaSiti: ArrayList<Sito> = arrayListOf(),
    @Expose val offerta: String? = null,
    @Expose val percorso: String? = null,
    @Expose val tipologiaBiglietto: String? = null,
    @Expose val acquirente: Acquirente? = null,
    @Expose val beneficiario: Beneficiario? = null
)
