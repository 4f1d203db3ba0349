/*
 * Wraps a handler for a failed site-validity lookup as a function object; each invocation passes
 * its argument straight through, null included.
 */
package com.fenriro.controlleria.ui.home.activity

import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.AssociazioneValiditaSpazialiResponse

class HomeActivityGetAssociazioneValiditaSpazialiErrorCallback(private val onFinishWithError:(
    response: AssociazioneValiditaSpazialiResponse?) -> Unit) : (AssociazioneValiditaSpazialiResponse?) -> Unit{

    override fun invoke(response: AssociazioneValiditaSpazialiResponse?) {
        onFinishWithError(response)
    }
}
