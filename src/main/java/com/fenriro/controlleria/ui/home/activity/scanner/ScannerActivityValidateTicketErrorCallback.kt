/*
 * Shows a ticket-validation failure on ScannerActivity through showTicketValidationError, passing
 * the response when one came back and null otherwise.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

class ScannerActivityValidateTicketErrorCallback(
    private val activity: ScannerActivity
) : (ControlloAccessoResponse?) -> Unit {
    override fun invoke(controlloAccessoResponse: ControlloAccessoResponse?) {
        Log.d(activity.TAG, "validateTicket ApiResponse success")
        if (controlloAccessoResponse != null) {
            activity.showTicketValidationError(controlloAccessoResponse)
        } else {
            // Only the null case is posted with runOnUiThread; a non-null response is handled on
            // the invoking thread.
            activity.runOnUiThread {
                activity.showTicketValidationError(null)
            }
        }
    }
}
