/*
 * Pairs an EsitoConvalidaAccessoDto with a Result; both are nullable but default to new instances
 * instead of null.
 */
package com.fenriro.controlleria.network.model.controlloaccesso

import com.fenriro.controlleria.network.model.generic.Result
import com.google.gson.annotations.Expose

data class ControlloAccessoPostResponse(
    @Expose
    val esitoConvalidaAccessoDto: EsitoConvalidaAccessoDto? = EsitoConvalidaAccessoDto(),
    @Expose
    val result: Result? = Result()
)
