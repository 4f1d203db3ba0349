package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

/**
 * Ticket validation callback invoked on error; forwards the (possibly null) response to onFinishWithError
 */
class NewlandNft10PilotProScannerActivityValidateTicketApiErrorCallback(private val onFinishWithError: (ControlloAccessoResponse?) -> Unit) :
    (ControlloAccessoResponse?) -> Unit {
    /**
     * Forwards the possibly null validation error response unchanged to the wrapped lambda.
     */
    override fun invoke(response: ControlloAccessoResponse?) {
        onFinishWithError(response)
    }
}
