package com.fenriro.controlleria.ui.home.activity.scanner

/**
 * Login callback invoked on error; forwards to onFinishWithError
 */
class NewlandNft10PilotProScannerActivityCallLoginApiErrorCallback(private val onFinishWithError: () -> Unit) :
    () -> Unit {
    /**
     * Forwards a login failure unchanged to the wrapped lambda.
     */
    override fun invoke() {
        onFinishWithError()
    }
}
