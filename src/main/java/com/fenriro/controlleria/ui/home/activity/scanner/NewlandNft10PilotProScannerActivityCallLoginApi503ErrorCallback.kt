package com.fenriro.controlleria.ui.home.activity.scanner

/**
 * Login callback invoked on a 503 error; forwards to onFinishWith503Error
 */
class NewlandNft10PilotProScannerActivityCallLoginApi503ErrorCallback(private val onFinishWith503Error: () -> Unit) :
    () -> Unit {
    /**
     * Forwards a 503 login failure unchanged to the wrapped lambda.
     */
    override fun invoke() {
        onFinishWith503Error()
    }
}
