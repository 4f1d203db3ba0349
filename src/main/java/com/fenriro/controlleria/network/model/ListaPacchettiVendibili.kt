/*
 * Holds one entry of a JSON response for Gson to fill by reflection, one property per key named in
 * its SerializedName annotation. Each property is a mutable nullable var, so a key that the JSON
 * lacks or sends as null leaves the property at its default or null instead of failing the parse,
 * and readers must null-check every value. The only non-null default is parametriControlloAccessi,
 * which nests a second Gson model.
 */
package com.fenriro.controlleria.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListaPacchettiVendibili(

	@field:Expose @field:SerializedName("ideoff")
	var ideoff: Int? = null,

	@field:Expose @field:SerializedName("desoff")
	var desoff: String? = null,

	@field:Expose @field:SerializedName("ideclaute")
	var ideclaute: Int? = null,

	@field:Expose @field:SerializedName("prgpmpclaute")
	var prgpmpclaute: Int? = null,

	@field:Expose @field:SerializedName("desclauteoff")
	var desclauteoff: String? = null,

	@field:Expose @field:SerializedName("codvaltep")
	var codvaltep: Int? = null,

	@field:Expose @field:SerializedName("desvaltep")
	var desvaltep: String? = null,

	@field:Expose @field:SerializedName("codtipvaltep")
	var codtipvaltep: String? = null,

	@field:Expose @field:SerializedName("qtavaltep")
	var qtavaltep: Int? = null,

	@field:Expose @field:SerializedName("idetipscn")
	var idetipscn: String? = null,

	@field:Expose @field:SerializedName("destipscn")
	var destipscn: String? = null,

	@field:Expose @field:SerializedName("codtipdps")
	var codtipdps: Int? = null,

	@field:Expose @field:SerializedName("destipdps")
	var destipdps: String? = null,

	@field:Expose @field:SerializedName("ideseespt")
	var ideseespt: Int? = null,

	@field:Expose @field:SerializedName("desseespt")
	var desseespt: String? = null,

	@field:Expose @field:SerializedName("idetipcodsee")
	var idetipcodsee: Int? = null,

	@field:Expose @field:SerializedName("destipcodsee")
	var destipcodsee: String? = null,

	@field:Expose @field:SerializedName("codvalspa")
	var codvalspa: Int? = null,

	@field:Expose @field:SerializedName("desvalspa")
	var desvalspa: String? = null,

	@field:Expose @field:SerializedName("pzz")
	var pzz: Int? = null,

	@field:Expose @field:SerializedName("pzzeuro")
	var pzzeuro: String? = null,

	@field:Expose @field:SerializedName("idetipcnt")
	var idetipcnt: Int? = null,

	@field:Expose @field:SerializedName("destipcnt")
	var destipcnt: String? = null,

	@field:Expose @field:SerializedName("parametriControlloAccessi")
	var parametriControlloAccessi: ParametriControlloAccessi? = ParametriControlloAccessi(),

	@field:Expose @field:SerializedName("idefareunico")
	var idefareunico: String? = null,

	@field:Expose @field:SerializedName("desdetoff")
	var desdetoff: String? = null,

	@field:Expose @field:SerializedName("maxOffVendibili")
	var maxOffVendibili: String? = null,

	@field:Expose @field:SerializedName("maxOffVendibiliUtente")
	var maxOffVendibiliUtente: String? = null


)
