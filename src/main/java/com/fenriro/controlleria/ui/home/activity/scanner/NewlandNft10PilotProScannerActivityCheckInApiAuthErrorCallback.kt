package com.fenriro.controlleria.ui.home.activity.scanner

/**
 * Check-in callback invoked on an authentication error; forwards to onFinishWithAuthError
 */
class NewlandNft10PilotProScannerActivityCheckInApiAuthErrorCallback(private val onFinishWithAuthError: () -> Unit) :
    () -> Unit {
    /**
     * Forwards a check-in auth failure unchanged to the wrapped lambda.
     */
    override fun invoke() {
        onFinishWithAuthError()
    }
}
