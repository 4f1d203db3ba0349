/*
 * Wraps a handler for a successful site-validity lookup as a function object; each invocation
 * passes the response through unchanged.
 */
package com.fenriro.controlleria.ui.home.activity

import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.AssociazioneValiditaSpazialiResponse

class HomeActivityGetAssociazioneValiditaSpazialiSuccessCallback(private val onFinish:(
    response: AssociazioneValiditaSpazialiResponse?) -> Unit) : (AssociazioneValiditaSpazialiResponse?) -> Unit{

    override fun invoke(response: AssociazioneValiditaSpazialiResponse?) {
        onFinish(response)
    }
}
