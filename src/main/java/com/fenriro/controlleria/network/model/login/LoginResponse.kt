/*
 * Top-level login reply: a generic Result plus a View, both defaulting to fresh instances.
 */
package com.fenriro.controlleria.network.model.login

import com.fenriro.controlleria.network.model.generic.Result
import com.google.gson.annotations.Expose

data class LoginResponse(
    @Expose val result: Result? = Result(),
    @Expose val view: View? = View()
)
