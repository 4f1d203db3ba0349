package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse

/**
 * Check-in callback invoked on error; forwards the (possibly null) response to onFinishWithError
 */
class NewlandNft10PilotProScannerActivityCheckInApiErrorCallback(private val onFinishWithError: (ControlloAccessoPostResponse?) -> Unit) :
    (ControlloAccessoPostResponse?) -> Unit {
    /**
     * Forwards the possibly null check-in error response unchanged to the wrapped lambda.
     */
    override fun invoke(response: ControlloAccessoPostResponse?) {
        onFinishWithError(response)
    }
}
