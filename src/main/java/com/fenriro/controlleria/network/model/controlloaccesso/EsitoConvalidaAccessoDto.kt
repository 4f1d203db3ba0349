/*
 * Holds an access validation outcome and its message, both nullable and null when absent.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.google.gson.annotations.Expose

data class EsitoConvalidaAccessoDto(
    @Expose val esito: String? = null,
    @Expose val messaggio: String? = null
)
