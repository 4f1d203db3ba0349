/*
 * Shows the home screen and launches a barcode scanner activity, passing it the login token held
 * by the hosting HomeActivity. A device-specific scanner is chosen when the device name contains
 * "nls-nft10", and the camera scanner is used otherwise. Two result launchers handle the replies.
 * A successful camera scan is posted into the activity-scoped AppViewModel, whose barcode LiveData
 * this fragment observes to show a toast. Either scanner's logout code, the toolbar's logout
 * dialog, or a missing token ends the session through a direct cast of the host to HomeActivity.
 */
package com.fenriro.controlleria.ui.home.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenriro.controlleria.R
import com.fenriro.controlleria.databinding.FragmentHomeBinding
import com.fenriro.controlleria.ui.home.activity.HomeActivity
import com.fenriro.controlleria.ui.home.activity.scanner.NewlandNft10PilotProScannerActivity
import com.fenriro.controlleria.ui.home.activity.scanner.ScannerActivity
import com.fenriro.controlleria.ui.home.viewmodel.AppViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Scoped to the host activity, so the barcode value is shared with its other fragments and
     * outlives this fragment's view.
     */
    private val viewModel: AppViewModel by activityViewModels()

    private lateinit var binding: FragmentHomeBinding

    /**
     * Launchers are registered as field initializers because registration must happen during
     * initialization, before the fragment is started.
     */
    private val getCameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when(result.resultCode){
                RESULT_OK -> {
                    val data: Intent? = result.data
                    // A success without data or without the extra still posts an empty string
                    // rather than skipping the update.
                    val value = data?.getStringExtra("barcodeResultCamera") ?: ""
                    // postValue dispatches to observers later on the main thread, and several
                    // posts made before dispatch deliver only the last one.
                    viewModel.barcode.postValue(value)
                }
                // the scanner asked to end the session
                ScannerActivity.LOGOUT_CODE -> (activity as HomeActivity).endSession()
            }
        }

    private val getNewlandNft10PilotProResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when(result.resultCode){
                // Only the logout code is handled, so any other result from this scanner,
                // including RESULT_OK, is ignored.
                NewlandNft10PilotProScannerActivity.LOGOUT_CODE -> (activity as HomeActivity).endSession()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nella Home Page il tasto back sarà nascosto
        binding.toolbar.with(getString(R.string.app_name),"Home Page",
            onBackAction = {
                activity?.onBackPressed()
            },
            R.drawable.ic_logout,
            rightButtonAction = {
                activity?.let {
                    // Locale.ROOT keeps the uppercasing independent of the device language.
                    val logoutRequest = getString(R.string.logout_request).uppercase(Locale.ROOT)
                    // The dialog is not cancelable, so the user must tap the negative button,
                    // which only dismisses it, or confirm the logout.
                    MaterialAlertDialogBuilder(it)
                        .setTitle(getString(R.string.logout_dialog_title))
                        .setMessage("\n${logoutRequest}")
                        .setNegativeButton(R.string.annulla){ dialog, which ->
                        }.setPositiveButton(R.string.logout_request_ok){ dialog, which ->
                            signOut()
                        }.setCancelable(false)
                        .show()
                }
            })
        // The back button is hidden even though a back action was supplied above.
        binding.toolbar.hideButtonBack()

        binding.first.setOnClickListener {
            val loginResponse = (activity as HomeActivity).loginResponse

            // Either loginResponse or its view may be null, and a missing token ends the session
            // instead of opening a scanner.
            if(loginResponse?.view?.token != null){

                if(isNewlandNft10ProPilotDevice()){
                    val intent = Intent(activity, NewlandNft10PilotProScannerActivity::class.java)
                    intent.putExtra("LOGINRA_TOKEN",loginResponse.view.token)
                    getNewlandNft10PilotProResult.launch(intent)
                }
                else{
                    val intent = Intent(activity, ScannerActivity::class.java)
                    intent.putExtra("LOGINRA_TOKEN",loginResponse.view.token)
                    getCameraResult.launch(intent)
                }
            }else{
                (activity as HomeActivity).endSession()
            }
        }

        // The observer is bound to the view lifecycle, and because LiveData keeps its last value,
        // a recreated view toasts the previous barcode again.
        viewModel.let { value ->
            value.barcode.observe(viewLifecycleOwner) { v ->
                Toast.makeText(activity, "barcode observer: $v", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun signOut(){
        (activity as HomeActivity).endSession()
    }

    private fun isNewlandNft10ProPilotDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The case-insensitive match runs on "Manufacturer Model". For example, "abc" with
        // "nls-nft10" gives "Abc nls-nft10", while model "abc NLS-NFT10" already starts with the
        // manufacturer and gives "Abc NLS-NFT10".
        return if (model.startsWith(manufacturer)) {
            model.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        } else {
            buildString {
                // With an empty manufacturer, the empty string is appended, so the result starts
                // with a space.
                if (manufacturer.isNotEmpty()){
                    append(manufacturer.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
                } else {
                    append(manufacturer)
                }
                append(" ")
                append(model)
            }
        }.contains("nls-nft10",true)
    }
}
