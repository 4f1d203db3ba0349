/*
 * Runs the check-in auth-error handler first, then posts hiding the main progress layout to the UI
 * thread.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.view.View

class ScannerActivityCheckInApiForQRCodeDataAuthErrorCallback(
    private val onFinishWithAuthError: () -> Unit,
    private val activity: ScannerActivity
) : () -> Unit {
    override fun invoke() {
        onFinishWithAuthError()
        activity.runOnUiThread{ activity.binding.mainProgressLayout.visibility = View.GONE }
    }
}
