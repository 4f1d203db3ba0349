package com.fenriro.controlleria.ui.home.activity.scanner

class ScannerActivityCallLoginApiClosure3(private val onFinishWith503Error: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinishWith503Error()
    }
}
