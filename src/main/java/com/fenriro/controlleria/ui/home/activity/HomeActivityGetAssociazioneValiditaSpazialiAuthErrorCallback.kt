/*
 * Function object that calls the wrapped no-argument handler on every invocation.
 */
package com.fenriro.controlleria.ui.home.activity

class HomeActivityGetAssociazioneValiditaSpazialiAuthErrorCallback(private val onFinishWithAuthError:() -> Unit) : () -> Unit{
    override fun invoke() {
        onFinishWithAuthError()
    }

}
