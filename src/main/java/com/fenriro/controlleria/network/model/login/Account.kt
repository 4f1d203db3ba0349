/*
 * Holds one account entry from a login reply as a Gson-mapped value; its profiles list nests
 * Profiles records, which in turn nest Functions.
 */
package com.fenriro.controlleria.network.model.login

import com.google.gson.annotations.Expose
import java.util.ArrayList

/**
 * Only profiles has a non-null type, defaulting to an empty list.
 */
data class Account(
    @Expose val ideopa: Int? = null,
    @Expose val idedps: Int? = null,
    @Expose val codrve: Int? = null,
    @Expose val denrve: String? = null,
    @Expose val idemuseo: String? = null,
    @Expose val codtiprve: Int? = null,
    @Expose val desmuseo: String? = null,
    @Expose val codstopfo: String? = null,
    @Expose val usr: String? = null,
    @Expose val utnapl: String? = null,
    @Expose val profiles:ArrayList<Profiles> = ArrayList()
)
