package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse

/**
 * Ticket validation callback; forwards the (possibly null) response to onFinish
 */
class NewlandNft10PilotProScannerActivityValidateTicketApiSuccessCallback(private val onFinish: (ControlloAccessoResponse?) -> Unit) :
    (ControlloAccessoResponse?) -> Unit {
    /**
     * Forwards the possibly null validation response unchanged to the wrapped lambda.
     */
    override fun invoke(response: ControlloAccessoResponse?) {
        onFinish(response)
    }
}
