/*
 * One entry of AssociazioneValiditaSpazialiResponse's list, with seven fields that are all
 * nullable and default to null, so the class can be built with no arguments.
 */
package com.fenriro.controlleria.network.model.associazionevaliditaspaziali

import com.google.gson.annotations.Expose

data class ValiditaSpaziale(
    @Expose
    val codtipvalspa: String? = null,
    @Expose
    val codvalspa: String? = null,
    @Expose
    val idezon: Int? = null,
    @Expose
    val den: String? = null,
    @Expose
    val codesr: String? = null,
    @Expose
    val nomzon: String? = null,
    @Expose
    val destipvalspa: String? = null
)
