/*
 * Login result with token, version and idemlo; account defaults to a new Account, not null.
 */
package com.fenriro.controlleria.network.model.login

import com.google.gson.annotations.Expose

    data class View
        (
        @Expose val token: String? = null,

        @Expose val version: String? = null,

        @Expose val account: Account? = Account(),

        @Expose val idemlo: Int? = null
    )
