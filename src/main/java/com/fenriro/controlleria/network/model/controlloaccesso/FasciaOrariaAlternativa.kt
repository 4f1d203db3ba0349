/*
 * Describes one alternative time slot by name, start, end and id; unlike the response's ids, this
 * id defaults to null.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.google.gson.annotations.Expose

data class FasciaOrariaAlternativa(
    @Expose val denominazioneFasciaOraria : String? = null,
    @Expose val fine: String? = null,
    @Expose val inizio: String? = null,
    @Expose val idFasciaOraria: Int? = null
)
