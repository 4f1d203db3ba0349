/*
 * Handles an authorization failure from ScannerActivity's check-in call. On a retry attempt it
 * logs in again, stores the returned token on the activity and repeats the check-in with retry set
 * to false, so a second auth failure ends at showAuthError instead of looping. Without retry, or
 * when that login fails in either way, it shows the auth error on the UI thread.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse
import com.fenriro.controlleria.network.model.login.LoginResponse

class ScannerActivityCallCheckInApiAuthErrorCallback(
    private val retry: Boolean,
    private val activity: ScannerActivity,
    private val scannedData: String,
    private val apiResponse: ControlloAccessoResponse?
) : () -> Unit {
    override fun invoke() {
        if (retry) {
            activity.callLoginApi(
                "scanner.user@mail.example",
                "",
                { response: LoginResponse ->
                    activity.loginraToken = response.view?.token
                    // Ora che abbiamo un nuovo token, riproviamo l'API
                    activity.callCheckInApi(scannedData, apiResponse, false)
                },
                { activity.runOnUiThread { activity.showAuthError() } },
                { activity.runOnUiThread { activity.showAuthError() } }
            )
        } else {
            activity.runOnUiThread { activity.showAuthError() }
        }
    }
}
