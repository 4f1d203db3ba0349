/*
 * Turns a failed ticket-validation call on the Newland scanner activity into an error shown to the
 * operator. It picks one of two headers by whether a response body arrived. With a response, the
 * header is the VEA2 code plus the server's result code, and the message comes from that result.
 * Without one, the header is VEB alone and the message comes from getErrorMessage(null). Either
 * way, performActionsOnErrorResult gets OperationType.VALIDATION.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

/**
 * Callback invoked when call to the API shown an error
 * @param scannedData
 *      QR code read
 */
class NewlandNft10PilotProScannerActivityValidateTicketErrorCallback(private val activity: NewlandNft10PilotProScannerActivity,
                                                             private val scannedData: String) :
    (ControlloAccessoResponse?) -> Unit {
    override fun invoke(controlloAccessoResponse: ControlloAccessoResponse?) {
        Log.d(activity.TAG, "*** onFinishWithError()")

        if (controlloAccessoResponse != null) {
            Log.d(
                activity.TAG,
                "ValidateTicket ERROR - ERROR A2 - QR CODE " + scannedData + "\""
            )

            // Show resulting message
            Log.d(activity.TAG, controlloAccessoResponse.toString())
            // String concatenation renders a null result or code as "null", so the header then
            // ends in " - Code: null".
            activity.performActionsOnErrorResult(
                activity.getErrorMessage(controlloAccessoResponse.result),
                NewlandNft10PilotProScannerActivity.MessageResultHeaderErrorCode.VEA2.stringValue + " - Code: " + controlloAccessoResponse.result?.code,
                NewlandNft10PilotProScannerActivity.OperationType.VALIDATION
            )

        } else {
            Log.d(
                activity.TAG,
                "ValidateTicket ERROR - NO RESPONSE - ERROR B - QR CODE " + scannedData + "\""
            )

            // Show resulting message
            activity.performActionsOnErrorResult(
                activity.getErrorMessage(null),
                NewlandNft10PilotProScannerActivity.MessageResultHeaderErrorCode.VEB.stringValue,
                NewlandNft10PilotProScannerActivity.OperationType.VALIDATION
            )
        }
    }
}
