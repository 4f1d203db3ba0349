/*
 * Runs the validation auth-error handler, then on the UI thread clears isVisible, which sets the
 * main progress layout to GONE.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import androidx.core.view.isVisible

internal class ScannerActivityValidateTicketApiForQRCodeDataAuthErrorCallback(
    private val onFinishWithAuthError:() -> Unit,
    private val activity: ScannerActivity,
) : () -> Unit {

    override fun invoke() {
        onFinishWithAuthError()
        activity.runOnUiThread {
            activity.binding.mainProgressLayout.isVisible = false
        }
    }

}
