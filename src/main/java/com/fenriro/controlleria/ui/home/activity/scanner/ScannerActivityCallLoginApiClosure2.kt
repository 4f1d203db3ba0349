package com.fenriro.controlleria.ui.home.activity.scanner

class ScannerActivityCallLoginApiClosure2(private val onFinishWithError: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinishWithError()
    }
}
