/*
 * Passes the check-in response, possibly null, to the handler on the invoking thread. Only the
 * hiding of the main progress layout is posted to the UI thread, after the handler returns.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.view.View
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse

class ScannerActivityCheckInApiForQRCodeDataSuccessCallback(
    private val onFinish: (ControlloAccessoPostResponse?) -> Unit,
    private val activity: ScannerActivity
) : (ControlloAccessoPostResponse?) -> Unit {
    override fun invoke(response: ControlloAccessoPostResponse?) {
        onFinish(response)
        activity.runOnUiThread{ activity.binding.mainProgressLayout.visibility = View.GONE }
    }
}
