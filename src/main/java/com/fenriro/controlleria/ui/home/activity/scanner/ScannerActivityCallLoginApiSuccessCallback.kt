/*
 * Only a result code of exactly "200" stores the response view on User; onFinish runs in every
 * case, after that store.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.data.User
import com.fenriro.controlleria.network.model.login.LoginResponse

class ScannerActivityCallLoginApiSuccessCallback(private val onFinish: (LoginResponse) -> Unit) : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        if (response.result?.code == "200") {
            User.view = response.view
        }
        onFinish(response)
    }
}
