/*
 * Runs the given function when the login call answers with a 503.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

class ScannerActivityCallLoginApi503ErrorCallback(private val onFinishWith503Error: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinishWith503Error()
    }
}
