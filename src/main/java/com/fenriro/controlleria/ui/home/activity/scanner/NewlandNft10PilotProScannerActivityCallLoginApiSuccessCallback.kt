package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.data.User
import com.fenriro.controlleria.network.model.login.LoginResponse

/**
 * Login callback: stores the user view when the result code is "200", then forwards the response
 */
class NewlandNft10PilotProScannerActivityCallLoginApiSuccessCallback(private val onFinish: (LoginResponse) -> Unit) :
    (LoginResponse) -> Unit {
    /**
     * User.view is replaced only on result code "200". onFinish runs in every case.
     */
    override fun invoke(response: LoginResponse) {
        if (response.result?.code == "200") {
            User.view = response.view
        }
        onFinish(response)
    }
}
