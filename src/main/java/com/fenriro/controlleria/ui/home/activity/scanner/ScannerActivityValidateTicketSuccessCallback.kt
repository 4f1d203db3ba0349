/*
 * Handles a finished validation call on ScannerActivity. A response opens the result dialog for
 * the scanned code with the third argument true. A missing body is shown as a validation error
 * with null.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

class ScannerActivityValidateTicketSuccessCallback(
    private val activity: ScannerActivity,
    private val scannedData: String
) : (ControlloAccessoResponse?) -> Unit {
    override fun invoke(controlloAccessoResponse: ControlloAccessoResponse?) {
        Log.d(activity.TAG, "validateTicket ApiResponse success")
        if (controlloAccessoResponse != null) {
            activity.showDialogOnControlloAccessoResponse(
                scannedData,
                controlloAccessoResponse,
                true
            )
        } else {
            // Only this null case is posted to the UI thread; the dialog call above runs on the
            // invoking thread.
            activity.runOnUiThread {
                activity.showTicketValidationError(null)
            }
        }
    }
}
