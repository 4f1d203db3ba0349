/*
 * Same three nullable, null-defaulting string fields as Acquirente, kept as its own type.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.google.gson.annotations.Expose

data class Beneficiario(
    @Expose
    val nome: String? = null,
    @Expose
    val cognome: String? = null,
    @Expose
    val email: String? = null
)
