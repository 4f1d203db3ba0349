/*
 * Passes the validation error response, possibly null, to the handler on the invoking thread. It
 * then posts hiding the main progress layout to the UI thread.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.view.View
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

class ScannerActivityValidateTicketApiForQRCodeDataErrorCallback(
    private val onFinishWithError: (ControlloAccessoResponse?) -> Unit,
    private val activity: ScannerActivity
) : (ControlloAccessoResponse?) -> Unit {
    override fun invoke(response: ControlloAccessoResponse?) {
        onFinishWithError(response)
        activity.runOnUiThread{ activity.binding.mainProgressLayout.visibility = View.GONE }
    }
}
