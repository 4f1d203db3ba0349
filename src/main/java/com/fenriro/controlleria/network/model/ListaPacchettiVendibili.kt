package com.fenriro.controlleria.network.model

import com.google.gson.annotations.SerializedName

data class ListaPacchettiVendibili(

	@field:SerializedName("ideoff")
	var ideoff: Int? = null,

	@field:SerializedName("desoff")
	var desoff: String? = null,

	@field:SerializedName("ideclaute")
	var ideclaute: Int? = null,

	@field:SerializedName("prgpmpclaute")
	var prgpmpclaute: Int? = null,

	@field:SerializedName("desclauteoff")
	var desclauteoff: String? = null,

	@field:SerializedName("codvaltep")
	var codvaltep: Int? = null,

	@field:SerializedName("desvaltep")
	var desvaltep: String? = null,

	@field:SerializedName("codtipvaltep")
	var codtipvaltep: String? = null,

	@field:SerializedName("qtavaltep")
	var qtavaltep: Int? = null,

	@field:SerializedName("idetipscn")
	var idetipscn: String? = null,

	@field:SerializedName("destipscn")
	var destipscn: String? = null,

	@field:SerializedName("codtipdps")
	var codtipdps: Int? = null,

	@field:SerializedName("destipdps")
	var destipdps: String? = null,

	@field:SerializedName("ideseespt")
	var ideseespt: Int? = null,

	@field:SerializedName("desseespt")
	var desseespt: String? = null,

	@field:SerializedName("idetipcodsee")
	var idetipcodsee: Int? = null,

	@field:SerializedName("destipcodsee")
	var destipcodsee: String? = null,

	@field:SerializedName("codvalspa")
	var codvalspa: Int? = null,

	@field:SerializedName("desvalspa")
	var desvalspa: String? = null,

	@field:SerializedName("pzz")
	var pzz: Int? = null,

	@field:SerializedName("pzzeuro")
	var pzzeuro: String? = null,

	@field:SerializedName("idetipcnt")
	var idetipcnt: Int? = null,

	@field:SerializedName("destipcnt")
	var destipcnt: String? = null,

	@field:SerializedName("parametriControlloAccessi")
	var parametriControlloAccessi: ParametriControlloAccessi? = ParametriControlloAccessi(),

	@field:SerializedName("idefareunico")
	var idefareunico: String? = null,

	@field:SerializedName("desdetoff")
	var desdetoff: String? = null,

	@field:SerializedName("maxOffVendibili")
	var maxOffVendibili: String? = null,

	@field:SerializedName("maxOffVendibiliUtente")
	var maxOffVendibiliUtente: String? = null


)
