/*
 * Handles a failed login. It clears the stored login response, hides the progress overlay and
 * shows a dialog that cannot be cancelled, whose single button dismisses it.
 */
package com.fenriro.controlleria.ui.home.activity

import android.view.LayoutInflater
import android.view.View

import com.fenriro.controlleria.R
import com.fenriro.controlleria.databinding.DialogLoginErrorBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class HomeActivityInvokeLoginErrorCallback(private val activity: HomeActivity) : () -> Unit{
    override fun invoke() {
        activity.runOnUiThread {
            activity.loginResponse = null
            activity.binding.mainProgressLayout.visibility = View.GONE

            val dialogBinding = DialogLoginErrorBinding.inflate(LayoutInflater.from(activity))
            val dialogBuilder = MaterialAlertDialogBuilder(
                activity,
                R.style.MaterialAlertDialog_Rounded
            ).setView(dialogBinding.root)
                .setCancelable(false)

            activity.dialogComponent = dialogBuilder.create()
            dialogBinding.btnCloseDialog.setOnClickListener {
                activity.dialogComponent?.dismiss()
            }

            activity.dialogComponent?.show()
            // Alla chiusura del dialog termina la sessione
            activity.dialogComponent?.setOnDismissListener {
                activity.endSession()
            }

        }
    }
}
