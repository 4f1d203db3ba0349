/*
 * Handles a 503 from the login call. It clears the stored login response, hides the progress
 * overlay and shows a dialog that cannot be cancelled. The dialog offers two exits: closing ends
 * the session, while retrying calls invokeLogin again. All view work runs through runOnUiThread,
 * whatever thread invokes the callback.
 */
package com.fenriro.controlleria.ui.home.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.fenriro.controlleria.R
import com.fenriro.controlleria.databinding.DialogLogin503ErrorBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class HomeActivityInvokeLogin503ErrorCallback(private val activity:HomeActivity) : () -> Unit{
    override fun invoke() {
        activity.runOnUiThread {
            activity.loginResponse = null
            activity.binding.mainProgressLayout.visibility = View.GONE

            val dialogBinding = DialogLogin503ErrorBinding.inflate(LayoutInflater.from(activity))
            val dialogBuilder = MaterialAlertDialogBuilder(
                activity,
                R.style.MaterialAlertDialog_Rounded
            ).setView(dialogBinding.root)
                .setCancelable(false)

            // Stored on the activity so that both button handlers dismiss this same instance.
            activity.dialogComponent = dialogBuilder.create()
            dialogBinding.btnCloseDialog.setOnClickListener {
                activity.dialogComponent?.dismiss()
                activity.endSession()
            }
            dialogBinding.btnForceRetry.setOnClickListener {
                activity.dialogComponent?.dismiss()
                Log.d(activity.APP_AUTH_TAG, "**************** RETRY LOG IN")
                activity.invokeLogin()
            }
            activity.dialogComponent?.show()

        }
    }
}
