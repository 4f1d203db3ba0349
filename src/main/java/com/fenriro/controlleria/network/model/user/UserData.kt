/*
 * User profile with nullable contact and name fields, plus a non-null roles list that defaults to
 * empty.
 */
package com.fenriro.controlleria.network.model.user

import com.google.gson.annotations.Expose

data class UserData
    (
    @Expose val email: String? = null,
    @Expose val tel: String? = null,
    @Expose val first_name: String? = null,
    @Expose val last_name: String? = null,
    @Expose val roles: ArrayList<UserRole> = arrayListOf()
)
