/*
 * Passes the check-in error response, possibly null, to the handler on the invoking thread. It
 * then posts hiding the main progress layout to the UI thread.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.view.View
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse

class ScannerActivityCheckInApiForQRCodeDataErrorCallback(
    private val onFinishWithError: (ControlloAccessoPostResponse?) -> Unit,
    private val activity: ScannerActivity
) : (ControlloAccessoPostResponse?) -> Unit {
    override fun invoke(response: ControlloAccessoPostResponse?) {
        onFinishWithError(response)
        activity.runOnUiThread{ activity.binding.mainProgressLayout.visibility = View.GONE }
    }
}
