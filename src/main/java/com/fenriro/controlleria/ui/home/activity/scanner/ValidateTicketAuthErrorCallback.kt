/*
 * Handles a ticket-validation auth error. With retry set, it logs in again, stores the new token
 * on the activity and validates the same scanned data again. Otherwise, or if login fails through
 * either error callback, it shows the auth error on the UI thread.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.login.LoginResponse

class ValidateTicketAuthErrorCallback(
    private val activity: ScannerActivity,
    private val scannedData: String,
    private val retry: Boolean
) : () -> Unit {
    override fun invoke() {
        Log.d(activity.TAG, "validateTicket OK AUTH ERROR Return with errors from API - $scannedData")
        if(retry) {
            activity.callLoginApi(
                "scanner.user@mail.example",
                "",
                { loginResponse: LoginResponse ->
                    activity.loginraToken = loginResponse.view?.token
                    // The repeat passes false, so a callback built from it would show the error
                    // instead of logging in again.
                    activity.validateTicket(scannedData, false)
                },
                {
                    activity.runOnUiThread{
                        activity.showAuthError()
                    }
                },
                {
                    activity.runOnUiThread{
                        activity.showAuthError()
                    }
                }
            )
        } else {
            activity.runOnUiThread {
                activity.showAuthError()
            }
        }
    }
}
