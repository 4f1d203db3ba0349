package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log

/**
 * Callback invoked when the login retry during ticket check-in failed
 * @param scannedData
 *      QR code read
 */
class NewlandNft10PilotProScannerActivityCheckInTicketRetryLoginErrorCallback (private val activity: NewlandNft10PilotProScannerActivity,
                                                             private val scannedData: String) :
    () -> Unit {
    /**
     * The retry login failed. The auth error is shown and the check-in is not repeated.
     */
    override fun invoke() {
        Log.d(activity.TAG, "RETRY LOGIN ERROR - QR CODE " + scannedData + ")")
        // exec GUI actions
        activity.showAuthError()
    }
}
