package com.fenriro.controlleria.ui.home.activity.scanner

/**
 * Forwards an authentication failure during ticket validation to the given callback.
 */
internal class NewlandNft10PilotProScannerActivityValidateTicketApiAuthErrorCallback(private val onFinishWithAuthError: () -> Unit) :
    () -> Unit {

    /**
     * Forwards a validation auth failure unchanged to the wrapped lambda.
     */
    override fun invoke() = onFinishWithAuthError()
}
