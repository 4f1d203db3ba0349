/*
 * Runs the given function when the login call fails.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

class ScannerActivityCallLoginApiErrorCallback(private val onFinishWithError: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinishWithError()
    }
}
