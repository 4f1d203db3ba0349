package com.fenriro.controlleria.ui.home.activity.scanner

import android.util.Log

/**
 * Callback invoked when the login retry during ticket check-in reported an HTTP 503 issue
 * @param scannedData
 *      QR code read
 */
class NewlandNft10PilotProScannerActivityCheckInTicketRetryLogin503ErrorCallback(private val activity: NewlandNft10PilotProScannerActivity,
                                                             private val scannedData: String) : () -> Unit {
    /**
     * A 503 on the retry login is treated like any failure: the auth error is shown and no further
     * retry is made.
     */
    override fun invoke() {
        Log.d(activity.TAG, "RETRY LOGIN 503 ERROR - QR CODE " + scannedData + ")")
        // exec GUI actions
        activity.showAuthError()
    }
}
