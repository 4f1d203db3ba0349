/*
 * Login request body with username, password, client_id and grant_type, each nullable and
 * defaulting to null.
 */
package com.fenriro.controlleria.network.model.login

import com.google.gson.annotations.Expose

data class UserInfoPostRequest2
    (
    @Expose val username: String? = null,

    @Expose val password: String? = null,

    @Expose val client_id: String? = null,

    @Expose val grant_type: String? = null
)
