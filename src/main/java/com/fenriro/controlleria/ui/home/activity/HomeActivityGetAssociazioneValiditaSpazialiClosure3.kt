package com.fenriro.controlleria.ui.home.activity

class HomeActivityGetAssociazioneValiditaSpazialiClosure3(private val onFinishWithAuthError:() -> Unit) : () -> Unit{
    override fun invoke() {
        onFinishWithAuthError()
    }

}
