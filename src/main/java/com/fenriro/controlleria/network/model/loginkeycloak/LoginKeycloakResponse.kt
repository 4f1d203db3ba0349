/*
 * Response body that carries only access_token, which defaults to null.
 */
package com.fenriro.controlleria.network.model.loginkeycloak

import com.google.gson.annotations.Expose

data class LoginKeycloakResponse
    (
    @Expose val access_token: String? = null
)
