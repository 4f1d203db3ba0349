/*
 * Holds one entry of LetturaCartaResponse's list as nullable Int and String fields that @Expose
 * marks for Gson.
 */
package com.fenriro.controlleria.network.model.letturacarta

import com.google.gson.annotations.Expose

data class ListaPacchettiVendibili(
    @Expose
    val ideoff: Int? = null,
    @Expose
    val desoff: String? = null,
    @Expose
    val desoffbrv: String? = null,
    @Expose
    val ideclaute: Int? = null,
    @Expose
    val prgpmpclaute: Int? = null,
    @Expose
    val desclauteoff: String? = null,
    @Expose
    val codvaltep: Int? = null,
    @Expose
    val desvaltep: String? = null,
    @Expose
    val idetipcnt: Int? = null,
    @Expose
    val destipcnt: String? = null,
    @Expose
    val codtipdps: Int? = null,
    @Expose
    val destipdps: String? = null,
    @Expose
    val ideseespt: Int? = null,
    @Expose
    val desseespt: String? = null,
    @Expose
    val codvalspa: Int? = null,
    @Expose
    val desvalspa: String? = null,
    @Expose
    val pzz: Int? = null
)
