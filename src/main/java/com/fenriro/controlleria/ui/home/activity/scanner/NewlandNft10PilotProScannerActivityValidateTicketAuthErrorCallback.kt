package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.ValiditaSpaziale

/**
 * Callback invoked when an authentication error occurred while calling the ValidateTicket API
 * @param scannedData
 *      QR code read
 * @param simulateAuthErrorOnTicketValidation
 *      Whether or not to simulate an auth error on the ticket validation
 * @param workingSite
 *      Site passed on to the repeated validation
 * @param executeOnlyTicketValidation
 *      Whether to execute only the ticket validation or also the ticket check in
 * @param simulateAuthErrorOnTicketChekin
 *      Whether or not to simulate an auth error on a later call
 */
class NewlandNft10PilotProScannerActivityValidateTicketAuthErrorCallback(private val activity: NewlandNft10PilotProScannerActivity,
                                                             private val retry: Boolean,
                                                             private val scannedData: String,
                                                             private val simulateAuthErrorOnTicketValidation: Boolean,
                                                             private val workingSite: ValiditaSpaziale,
                                                             private val executeOnlyTicketValidation: Boolean,
                                                             private val simulateAuthErrorOnTicketChekin: Boolean) : () -> Unit {
    override fun invoke() {
        Log.d(activity.TAG, "*** onFinishWithAuthError()")

        // With retry set, the operator is logged in once more and validation repeats with retry =
        // false. A scan therefore triggers at most one re-login, and a second auth error shows the
        // message.
        if (retry) {
            Log.d(activity.TAG, "ValidateTicket AUTH ERROR - RETRY LOGIN - QR CODE " + scannedData)
            activity.callLoginApi(
                "operator@mail.example",
                "",
                { response ->
                    // Login retry succeeded: store the new token and validate again without further retries
                    Log.d(activity.TAG, "RETRY LOGIN OK - Exec validateTicket()")
                    // A response without a view stores a null token, and validation still repeats
                    // with it.
                    activity.loginraToken = response?.view?.token
                    // The flag moves from 0 to 1 only while simulation is on. Any other value is
                    // left as it is.
                    if (simulateAuthErrorOnTicketValidation && activity.authErrorCtrlFlagForTicketValidation == 0) {
                        activity.authErrorCtrlFlagForTicketValidation = 1
                    }
                    activity.validateTicket(
                        scannedData,
                        false,
                        workingSite,
                        executeOnlyTicketValidation,
                        simulateAuthErrorOnTicketValidation,
                        simulateAuthErrorOnTicketChekin
                    )
                },
                {
                    // Both failure paths of the retry login end in the same auth error screen,
                    // with no further attempt.
                    Log.d(activity.TAG, "RETRY LOGIN ERROR - QR CODE " + scannedData + ")")
                    // exec GUI actions
                    activity.showAuthError()
                },
                {
                    Log.d(activity.TAG, "RETRY LOGIN 503 ERROR - QR CODE " + scannedData + ")")
                    // exec GUI actions
                    activity.showAuthError()
                }
            )
        } else {
            Log.d(activity.TAG, "ValidateTicket AUTH ERROR - NO RETRY LOGIN - QR CODE " + scannedData)
            // Show resulting message
            activity.showAuthError()
        }
    }
}
