/*
 * Wraps a check-in success handler as a function object; each invocation calls that handler once
 * with the same argument and adds no checks or thread switch.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse

/**
 * Check-in callback; forwards the (possibly null) response to onFinish
 */
class NewlandNft10PilotProScannerActivityCheckInApiSuccessCallback(private val onFinish: (ControlloAccessoPostResponse?) -> Unit) :
    (ControlloAccessoPostResponse?) -> Unit {
    override fun invoke(response: ControlloAccessoPostResponse?) {
        onFinish(response)
    }
}
