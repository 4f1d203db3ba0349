/*
 * Describes one site by id, name and access date, which default to 0 and empty strings.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.google.gson.annotations.Expose

data class Sito(
    @Expose val idSito :Int? = 0,
    @Expose val sito: String? = "",
    @Expose val dataAccesso: String? = ""
)
