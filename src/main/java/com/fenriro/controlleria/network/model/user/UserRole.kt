/*
 * Pairs a museum with a role, as held in UserData.roles; both fields are nullable.
 */
package com.fenriro.controlleria.network.model.user

import com.google.gson.annotations.Expose

data class UserRole
    (
    @Expose val museum: String? = null,
    @Expose val role: String? = null
)
