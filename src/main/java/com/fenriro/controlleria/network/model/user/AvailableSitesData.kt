/*
 * Site selection data: idSelectedSite defaults to 0 rather than null, and availableSites to an
 * empty list of Sito.
 */
package com.fenriro.controlleria.network.model.user

import com.fenriro.controlleria.network.model.controlloaccesso.Sito
import com.google.gson.annotations.Expose

data class AvailableSitesData
    (
    @Expose val idSelectedSite: Int? = 0,
    @Expose val availableSites: ArrayList<Sito> = ArrayList()
)
