/*
 * Reserved-area login request that pairs email and password with seriale; every field is nullable
 * and defaults to null.
 */
package com.fenriro.controlleria.network.model.loginra

import com.google.gson.annotations.Expose

data class LoginReservedAreaPostRequest
    (
    /** Password dell'utente */
    @Expose val psw: String? = null,

    @Expose val seriale: String? = null,

    /** Email dell'utente */
    @Expose val email: String? = null
)
