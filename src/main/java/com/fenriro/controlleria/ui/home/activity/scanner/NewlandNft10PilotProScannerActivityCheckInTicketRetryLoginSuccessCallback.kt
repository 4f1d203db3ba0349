package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse
import com.fenriro.controlleria.network.model.login.LoginResponse

/**
 * Callback invoked after a successful login retry during ticket check-in:
 * stores the new token and runs the check-in again without further retries
 * @param scannedData
 *      QR code read
 * @param apiResponse
 *      Response passed on to the repeated check-in
 * @param simulateAuthErrorOnTicketChekin
 *      Whether or not to simulate an auth error
 */
class NewlandNft10PilotProScannerActivityCheckInTicketRetryLoginSuccessCallback (private val activity: NewlandNft10PilotProScannerActivity,
                                                             private val simulateAuthErrorOnTicketChekin: Boolean,
                                                             private val scannedData: String,
                                                             private val apiResponse: ControlloAccessoResponse) :
    (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        Log.d(activity.TAG, "RETRY LOGIN OK - Exec checkInTicket()")
        // The new token is stored before the check-in runs again. A null view leaves it null.
        activity.loginraToken = response.view?.token
        // The flag moves from 0 to 1 only while simulation is on. Any other value is left as it
        // is.
        if (simulateAuthErrorOnTicketChekin && activity.authErrorCtrlFlagForTicketChekin == 0) {
            activity.authErrorCtrlFlagForTicketChekin = 1
        }
        // retry = false, so a second auth error shows the message instead of logging in again.
        activity.checkInTicket(scannedData, apiResponse, false, simulateAuthErrorOnTicketChekin)
    }
}
