package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

/**
 * Callback invoked when the ticket validation finished
 * @param scannedData
 *      QR code read
 * @param executeOnlyTicketValidation
 *      Whether to execute only the ticket validation or also the ticket check in
 * @param simulateAuthErrorOnTicketChekin
 *      Whether or not to simulate an auth error
 */
class NewlandNft10PilotProScannerActivityValidateTicketSuccessCallback(private val activity: NewlandNft10PilotProScannerActivity,
                                                             private val scannedData: String,
                                                             private val executeOnlyTicketValidation: Boolean,
                                                             private val simulateAuthErrorOnTicketChekin: Boolean) :
    (ControlloAccessoResponse?) -> Unit {
    /**
     * A null response counts as a failure even on this success path, reported under VEA1, because
     * there is nothing to show.
     */
    override fun invoke(controlloAccessoResponse: ControlloAccessoResponse?) {
        Log.d(activity.TAG, "*** onFinish()")

        if (controlloAccessoResponse != null) {
            Log.d(
                activity.TAG,
                "ValidateTicket OK - QR CODE " + scannedData
            )

            // Show resulting message
            Log.d(activity.TAG, controlloAccessoResponse.toString())
            // The two flags are passed on unchanged. This callback does not act on them itself.
            activity.showDialogOnControlloAccessoResponse(
                scannedData,
                controlloAccessoResponse,
                true,
                executeOnlyTicketValidation,
                simulateAuthErrorOnTicketChekin
            )

        } else {
            // A call that succeeded but returned no body builds its message from a null result,
            // and the header carries no code.
            Log.d(
                activity.TAG,
                "ValidateTicket OK - ERROR A1 - NO RESPONSE - QR CODE " + scannedData
            )

            // Show resulting message
            activity.performActionsOnErrorResult(
                activity.getErrorMessage(null),
                NewlandNft10PilotProScannerActivity.MessageResultHeaderErrorCode.VEA1.stringValue,
                NewlandNft10PilotProScannerActivity.OperationType.VALIDATION
            )

        }
    }
}
