/*
 * Request body with three optional strings, each marked with @Expose for Gson.
 */
package com.fenriro.controlleria.network.model.login

import com.google.gson.annotations.Expose

data class UserInfoPostRequest(
    @Expose val psw: String? = null,
    @Expose val seriale: String? = null,
    @Expose val usr: String? = null
)
