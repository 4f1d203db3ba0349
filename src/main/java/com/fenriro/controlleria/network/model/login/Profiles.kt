/*
 * One profile inside an Account, carrying its own list of Functions that defaults to a new empty
 * ArrayList.
 */
package com.fenriro.controlleria.network.model.login

import com.google.gson.annotations.Expose
import java.util.ArrayList

data class Profiles(
    @Expose val ideprf: Int? = null,
    @Expose val desprf: String? = null,
    @Expose val idmuseo: Int? = null,
    @Expose val desmuseo: String? = null,
    @Expose val functions: ArrayList<Functions> = ArrayList()
)
