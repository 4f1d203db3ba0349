package com.fenriro.controlleria.ui.home.activity.scanner

/**
 * Login callback invoked on a 503 error; forwards to onFinishWith503Error
 */
class NewlandNft10PilotProScannerActivityCallLoginApiClosure3(private val onFinishWith503Error: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onFinishWith503Error()
    }
}
