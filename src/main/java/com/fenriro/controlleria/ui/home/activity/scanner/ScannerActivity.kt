/*
 * Scans codes with the back camera and runs a two-step validate-then-check-in flow against a
 * remote access-control API for the working site stored in shared preferences. A decoded code
 * stops the preview and goes to validateTicket, whose callback objects lead to a ticket info
 * dialog. That dialog's force check-in button calls callCheckInApi, which sends the chosen time
 * slot and site list and then shows a success or error dialog. The latest dialog is kept in
 * dialogComponent, and closing any result dialog clears the result panel and restarts the preview.
 * Tokens come from AuthStateManager in onStart, and the auth-error dialog ends the session with
 * LOGOUT_CODE.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.fenriro.controlleria.R
import com.fenriro.controlleria.databinding.ActivityScannerBinding
import com.fenriro.controlleria.databinding.DialogAuthErrorBinding
import com.fenriro.controlleria.databinding.DialogCheckinOkBinding
import com.fenriro.controlleria.databinding.DialogScanResultGenericErrorBinding
import com.fenriro.controlleria.databinding.DialogScanResultTicketInfoBinding
import com.fenriro.controlleria.legacy.login.AuthStateManager
import com.fenriro.controlleria.legacy.login.Configuration
import com.fenriro.controlleria.network.ApiUtils
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.ValiditaSpaziale
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse
import com.fenriro.controlleria.network.model.controlloaccesso.FasciaOrariaAlternativa
import com.fenriro.controlleria.network.model.generic.Result
import com.fenriro.controlleria.network.model.login.LoginResponse
import com.fenriro.controlleria.utils.SharedPrefManager
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService

class ScannerActivity : AppCompatActivity() {

    internal val TAG = "SCANNER_ACTIVITY"

    /**
     * Shared auth state; onStart reads its current tokens only when it reports being authorized.
     */
    private lateinit var mStateManager: AuthStateManager
    /**
     * Single-thread executor created in onCreate and created again in onStart if it has been shut
     * down.
     */
    private lateinit var mExecutor: ExecutorService
    private lateinit var mConfiguration: Configuration

    /**
     * Built in onCreate only after the configuration check passes, so onDestroy disposes it only
     * when it was initialized.
     */
    private lateinit var mAuthService: AuthorizationService
    /**
     * Cleared at every onStart and refilled from the auth state, so each scan after a restart uses
     * the tokens current at that start.
     */
    private var idToken: String? = null
    private var accessToken: String? = null
    /**
     * Read once from the LOGINRA_TOKEN intent extra and passed to every validation and check-in
     * request.
     */
    internal var loginraToken: String? = null

    /**
     * Loaded from SharedPrefManager in onCreate; its idezon goes with each validation and is the
     * only site id sent at check-in.
     */
    private var actualWorkingSite: ValiditaSpaziale? = null

    /**
     * Context handed to every MaterialAlertDialogBuilder in this class; set in onCreate.
     */
    private lateinit var activityContext: Context

    /**
     * Holds only the most recently created dialog; each show method overwrites it, and close
     * buttons, onStart and onDestroy all act on this one reference.
     */
    private var dialogComponent: AlertDialog? = null

    /**
     * Created in onCreate only in the branch where the working site has an idezon.
     */
    private lateinit var codeScanner: CodeScanner

    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera request.
     */
    private val codeRequestPermission = 200

    internal lateinit var binding: ActivityScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mStateManager = AuthStateManager.getInstance(this)
        mExecutor = Executors.newSingleThreadExecutor()
        mConfiguration = Configuration.getInstance(this)

        // Stops before the layout is inflated and before mAuthService is built, which is why
        // onDestroy checks isInitialized.
        if (mConfiguration.hasConfigurationChanged()) {
            Toast.makeText(this, "Configuration change detected", Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        }

        val appAuthConfig = AppAuthConfiguration.Builder()
            .setConnectionBuilder(mConfiguration.connectionBuilder)
            .setSkipIssuerHttpsCheck(true)
            .build()
        mAuthService = AuthorizationService(this, appAuthConfig)

        binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activityContext = this
        loginraToken = intent?.getStringExtra("LOGINRA_TOKEN")

        // Starts with the result panel hidden; onStart restarts the preview only while this panel
        // is not visible.
        clearScannerResultInfo()

        // The request is asynchronous, so setup continues; a grant later restarts the preview in
        // onRequestPermissionsResult.
        if (!checkPermission()) {
            requestPermission()
        }

        // Closing the result panel hides it and resumes scanning.
        binding.btnCloseScanResultInfo.setOnClickListener {
            clearScannerResultInfo()
            codeScanner.startPreview()
        }

        actualWorkingSite = SharedPrefManager.getInstance().getWorkingSite(this@ScannerActivity)
        Log.d(TAG, "SCANNER - ACTUAL WORKING SITE = ${this@ScannerActivity.actualWorkingSite.toString()}")

        // Without an idezon there is no site to validate against, so the activity closes and the
        // scanner is never created.
        if(actualWorkingSite?.idezon == null) {
            finish()
        } else {

            val scannerView: CodeScannerView = binding.scannerCamera
            codeScanner = CodeScanner(this, scannerView)

            with(codeScanner) {
                camera = CodeScanner.CAMERA_BACK
                formats = CodeScanner.ALL_FORMATS
                autoFocusMode = AutoFocusMode.SAFE
                // SINGLE mode delivers one decode per preview, so each result must be followed by
                // startPreview to scan again.
                scanMode = ScanMode.SINGLE
                isAutoFocusEnabled = true
                isFlashEnabled = false
                startPreview()
            }

            // The decode callback does not run on the UI thread, hence runOnUiThread. Stopping the
            // preview first blocks further decodes while the request runs. Text that is only
            // whitespace, for example "   ", trims to empty and restarts the preview instead of
            // calling the API; anything else is validated with retry set to true.
            codeScanner.decodeCallback = DecodeCallback { result ->
                this@ScannerActivity.runOnUiThread {
                    codeScanner.stopPreview()

                    if(result.text.trim().isEmpty()) {
                        Log.d(TAG, "Invalid Scanned Data")
                        codeScanner.startPreview()
                    } else {
                        Log.d(TAG, "Scanned Data: ${result.text}")
                        validateTicket(result.text, true)
                    }
                }
            }

            // A camera error counts as fatal only when the permission is granted; while permission
            // is missing, the denial branch of onRequestPermissionsResult closes the activity
            // instead.
            codeScanner.errorCallback = ErrorCallback { throwable ->
                this@ScannerActivity.runOnUiThread {
                    if (checkPermission()) {
                        Log.d(TAG, "Camera initialization error: ${throwable.message}")
                        Toast.makeText(this@ScannerActivity, "Camera error", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismisses a dialog still on screen before the window goes away.
        dialogComponent?.let { if(it.isShowing) it.dismiss() }
        if (::mAuthService.isInitialized) mAuthService.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        // Frees the camera; onStart calls startPreview again when the activity returns.
        codeScanner.releaseResources()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        idToken = null
        accessToken = null
        if (mExecutor.isShutdown) {
            mExecutor = Executors.newSingleThreadExecutor()
        }
        if (mStateManager.current.isAuthorized) {
            idToken = mStateManager.current.idToken
            accessToken = mStateManager.current.accessToken
            Log.d(TAG, "ID Token from ScannerActivity onStart() available: ${idToken != null}")
            Log.d(TAG, "Access Token from ScannerActivity onStart() available: ${accessToken != null}")
        }

        // Keeps the camera paused while a result panel or dialog is open, so a pending result is
        // not followed by a new scan behind it.
        if(binding.scannerResultInfo.visibility == View.VISIBLE || (dialogComponent?.isShowing == true)) {
            // do nothing
        } else {
            codeScanner.startPreview()
        }
    }

    /**
     * Returns the input, or "-" for null. On API 26 and later it tries to parse an offset
     * timestamp and format it as dd/MM/yyyy, plus HH:mm:ss when includeTime is true, always ending
     * in a space. Null throws inside the try and stays "-". A bare date or the "-" placeholder
     * fails ZonedDateTime.parse, so the failure is logged and the text is returned unchanged.
     */
    private fun formatISO8601(isoDate: String?, includeTime: Boolean = true): String {
        var result = isoDate ?: "-"
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val zdt = ZonedDateTime.parse(isoDate)
                val pattern = StringBuilder()
                    .append("dd/MM/yyyy")
                    .append(if(includeTime) " HH:mm:ss" else "")
                    .append(" ")
                    .toString()

                val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ITALIAN)
                result = formatter.format(zdt)
            } catch (e: Exception) {
                e.message?.let { Log.d(TAG, it) }
            }
        }
        return result
    }

    /**
     * Fills the ticket info dialog from the validation response; every missing field shows "-".
     * Name and surname take the beneficiary first, then the buyer, then "-".
     */
    internal fun showDialogOnControlloAccessoResponse(scannedData: String, apiResponse: ControlloAccessoResponse?, retry: Boolean) {
        val defFieldValue = "-"
        val layoutBinding = DialogScanResultTicketInfoBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(layoutBinding.root)
            .setCancelable(false)

        dialogComponent = dialogBuilder.create()

        layoutBinding.genericOkField.visibility = View.GONE
        layoutBinding.ticketContainer.visibility = View.VISIBLE

        val ticketType = apiResponse?.tipologiaBiglietto?.trim() ?: defFieldValue
        layoutBinding.ticketDialogInfoTicketType.text = ticketType

        val offer = apiResponse?.percorso?.trim() ?: defFieldValue
        layoutBinding.ticketDialogInfoOffer.text = offer

        val timeSlot = apiResponse?.fasciaOrariaScelta?.trim() ?: defFieldValue
        layoutBinding.ticketDialogInfoTimeSlot.text = timeSlot

        val date = apiResponse?.giorno?.trim() ?: defFieldValue
        layoutBinding.ticketDialogInfoDay.text = formatISO8601(date, false)

        val visitorName = apiResponse?.beneficiario?.nome ?: apiResponse?.acquirente?.nome ?: defFieldValue
        layoutBinding.ticketDialogInfoName.text = visitorName

        val visitorSurname = apiResponse?.beneficiario?.cognome ?: apiResponse?.acquirente?.cognome ?: defFieldValue
        layoutBinding.ticketDialogInfoSurname.text = visitorSurname

        val listaFasce: List<FasciaOrariaAlternativa> = apiResponse?.listaFasceOrarieAlternative
            ?: arrayListOf()

        layoutBinding.run {
            ticketDialogInfoTimeSlotsTitle.visibility = if(listaFasce.size > 0) View.VISIBLE else View.GONE
        }

        // The alternative time slots title is always kept hidden
        layoutBinding.ticketDialogInfoTimeSlotsTitle.visibility = View.GONE

        // Dismisses first, then sends the check-in with the same scanned text, response and retry
        // flag that produced this dialog.
        layoutBinding.btnForceCheckIn.setOnClickListener {
            dialogComponent!!.dismiss()
            callCheckInApi(
                scannedData,
                apiResponse,
                retry
            )
        }

        // Closing without check-in discards the result and resumes scanning.
        layoutBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()
            clearScannerResultInfo()
            codeScanner.startPreview()
        }

        val listaSiti = apiResponse?.listaSiti
        // With no sites in the response, check-in is disabled and greyed out. The second
        // background call overrides the first, so the button ends up Color.GRAY with light_gray
        // text.
        if(listaSiti == null
            || listaSiti.size == 0) {
            layoutBinding.btnForceCheckIn.isEnabled = false
            val myColor = ContextCompat.getColor(this, R.color.light_gray)
            layoutBinding.btnForceCheckIn.setBackgroundColor(myColor)
            layoutBinding.btnForceCheckIn.setBackgroundColor(Color.GRAY)
            layoutBinding.btnForceCheckIn.setTextColor(myColor)
        } else {
            // Only entries with an id, a non-blank site name and a non-blank access date count as
            // earlier validations, so the filter ensures sito is not null for the !! below.
            val alreadyUsedSites = listaSiti.filter {
                it.idSito != null && !it.sito.isNullOrBlank() && !it.dataAccesso.isNullOrBlank()
            }

            if(alreadyUsedSites.isNotEmpty()) {
                layoutBinding.ticketDialogInfoValidationHistoryContainer.visibility = View.VISIBLE
                // Builds HTML with each site in bold above its formatted date. For sites A and B
                // this gives "<b>A:</b><br>dateA<br><b>B:</b><br>dateB", which HtmlCompat renders
                // as styled text.
                val alreadyUsedSitesData = alreadyUsedSites.joinToString("<br>") {
                    val weightedSite = "<b>${it.sito!!}"
                    val date = formatISO8601(it.dataAccesso, false)
                    "${weightedSite}:</b><br>${date}"
                }

                layoutBinding.ticketDialogInfoValidationHistoryData.text = HtmlCompat.fromHtml(alreadyUsedSitesData, HtmlCompat.FROM_HTML_MODE_COMPACT)
                layoutBinding.ticketDialogInfoValidationHistoryData.visibility = View.VISIBLE
            }
        }

        dialogComponent!!.show()
    }

    /**
     * A success shows the same OK dialog whether or not the response body is null. An error passes
     * the post response, or null, to showTicketCheckinError. Both go through runOnUiThread because
     * the callbacks may arrive off the UI thread. An auth error is handed to a callback object
     * along with the retry flag, the scanned text and the original validation response.
     */
    internal fun callCheckInApi(scannedData: String, apiResponse: ControlloAccessoResponse?, retry: Boolean) {
        checkInApiForQRCodeData(
            apiResponse,
            idToken,
            accessToken,
            loginraToken,
            scannedData,
            onFinish = { controlloAccessoResponse ->
                controlloAccessoResponse?.let {
                    runOnUiThread {
                        showValidCheckinDialog()
                    }
                }
                    ?: run {
                        runOnUiThread {
                            showValidCheckinDialog()
                        }
                    }
            },
            onFinishWithError = { controlloAccessoResponse ->
                controlloAccessoResponse?.let {
                    runOnUiThread {
                        showTicketCheckinError(it)
                    }
                } ?: run {
                    runOnUiThread {
                        showTicketCheckinError(null)
                    }
                }
            },
            onFinishWithAuthError = ScannerActivityCallCheckInApiAuthErrorCallback(retry, this, scannedData, apiResponse)
        )

    }

    internal fun showTicketValidationError(controlloAccessoResponse: ControlloAccessoResponse?) {
        val layoutBinding = DialogScanResultGenericErrorBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(layoutBinding.root)
            .setCancelable(false)

        // The inner let yields null when result is null, so the elvis sets the generic message
        // both when the response is null and when its result is null.
        controlloAccessoResponse?.let {
            it.result?.let { result ->
                layoutBinding.errorField.text = getErrorMessage(result)
            }
        } ?: layoutBinding.errorField.setText(getString(R.string.dialog_msg_generic_error_validation))

        dialogComponent = dialogBuilder.create()

        layoutBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()
            clearScannerResultInfo()
            codeScanner.startPreview()
        }

        dialogComponent!!.show()
    }

    private fun showTicketCheckinError(controlloAccessoResponse: ControlloAccessoPostResponse?) {
        val layoutBinding = DialogScanResultGenericErrorBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(layoutBinding.root)
            .setCancelable(false)

        // Same fallback as in showTicketValidationError: a null response or a null result both
        // give the generic validation message.
        controlloAccessoResponse?.let {
            it.result?.let { result ->
                layoutBinding.errorField.text = getErrorMessage(result)
            }
        } ?: layoutBinding.errorField.setText(getString(R.string.dialog_msg_generic_error_validation))

        dialogComponent = dialogBuilder.create()

        layoutBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()
            clearScannerResultInfo()
            codeScanner.startPreview()
        }

        dialogComponent!!.show()
    }

    /**
     * Codes "91" and "92" map to fixed strings. Any other code uses the server's desc, or the
     * generic text when desc is null. A null code always gives the generic text, even when desc is
     * present; for example, code "10" with no desc also gives the generic text.
     */
    private fun getErrorMessage(result: Result): String {
        return result.code?.let { code ->
            if(code == "91") {
                getString(R.string.error_code_91)
            } else if(code == "92") {
                getString(R.string.error_code_92)
            } else {
                result.desc ?: getString(R.string.dialog_msg_generic_error_validation)
            }
        } ?: getString(R.string.dialog_msg_generic_error_validation)
    }

    /**
     * Shown after a successful check-in; its close button returns the screen to scanning.
     */
    private fun showValidCheckinDialog() {
        val layoutBinding = DialogCheckinOkBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(layoutBinding.root)
            .setCancelable(false)
        dialogComponent = dialogBuilder.create()

        layoutBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()
            clearScannerResultInfo()
            codeScanner.startPreview()
        }

        dialogComponent!!.show()
    }

    /**
     * Any dismissal, by the button or otherwise, triggers endSession through the dismiss listener.
     * The scanner is not restarted, because the activity finishes.
     */
    internal fun showAuthError() {
        val layoutBinding = DialogAuthErrorBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(layoutBinding.root)
            .setCancelable(false)

        dialogComponent = dialogBuilder.create()

        layoutBinding.btnCloseDialog.setOnClickListener {
            dialogComponent?.dismiss()
        }

        dialogComponent?.setOnDismissListener {
            endSession()
        }

        dialogComponent?.show()
    }

    /**
     * Resets the result panel texts and hides the panel and its icon; onStart depends on this
     * visibility to decide whether to resume the preview.
     */
    private fun clearScannerResultInfo() {
        binding.run {
            scannerResultInfoVisitorName.text = ""
            scannerResultInfoVisitType.text = ""
            scannerResultInfoTicketType.text = ""
            scannerResultInfoTicketPrice.text = ""
            scannerResultInfoVisitDateTime.text = ""
            scannerResultInfo.visibility = View.GONE
            scannerResultInfoIcon.visibility = View.GONE
        }
    }

    /**
     * Runs in lifecycleScope, so the launched work is tied to this activity's lifecycle. The retry
     * flag reaches only the auth-error callback; the decode callback always passes true.
     */
    internal fun validateTicket(scannedData: String, retry: Boolean) {
        Log.d(TAG, "Call API WITH SCANNED DATA")
        lifecycleScope.launch {

            validateTicketApiForQRCodeData(
                idToken,
                accessToken,
                loginraToken,
                scannedData,
                ScannerActivityValidateTicketSuccessCallback(this@ScannerActivity, scannedData),
                ScannerActivityValidateTicketErrorCallback(this@ScannerActivity),
                ValidateTicketAuthErrorCallback(this@ScannerActivity, scannedData, retry)
            )
        }
    }

    /**
     * Wraps the plain lambdas in callback objects that ApiUtils.loginRA expects, passing this
     * activity's lifecycleScope and context.
     */
    internal fun callLoginApi(
        userName: String?,
        password: String?,
        onFinish: (LoginResponse) -> Unit,
        onFinishWithError: () -> Unit,
        onFinishWith503Error: () -> Unit
    ) {
        ApiUtils.loginRA(
            lifecycleScope,
            this,
            userName,
            password,
            onFinish = ScannerActivityCallLoginApiSuccessCallback(onFinish),
            onFinishWithError = ScannerActivityCallLoginApiErrorCallback(onFinishWithError),
            onFinishWith503Error = ScannerActivityCallLoginApi503ErrorCallback(onFinishWith503Error)
        )
    }

    /**
     * Shows the loading overlay, then requests validation for the working site. The !! on
     * actualWorkingSite relies on scans existing only in the branch of onCreate where idezon was
     * non-null.
     */
    private fun validateTicketApiForQRCodeData(
        idToken: String?,
        accessToken: String?,
        loginraToken: String?,
        qrCode: String,
        onFinish: (ControlloAccessoResponse?) -> Unit,
        onFinishWithError: (ControlloAccessoResponse?) -> Unit,
        onFinishWithAuthError: () -> Unit,
    ) {
        changeLoadingLabel(getString(R.string.ticket_validation_loading))

        ApiUtils.validateTicket(
            idToken,
            accessToken,
            loginraToken,
            qrCode,
            actualWorkingSite!!.idezon,
            lifecycleScope,
            this,
            onFinish = ScannerActivityValidateTicketApiForQRCodeDataSuccessCallback(onFinish, this),
            onFinishWithError = ScannerActivityValidateTicketApiForQRCodeDataErrorCallback(onFinishWithError, this),
            onFinishWithAuthError = ScannerActivityValidateTicketApiForQRCodeDataAuthErrorCallback(onFinishWithAuthError, this)
        )
    }

    /**
     * The site list is [idezon] only when the validation response had at least one site; otherwise
     * it is empty. The time slot id falls back to 0 when the response or its field is null.
     */
    private fun checkInApiForQRCodeData(
        controlloAccessoResponse: ControlloAccessoResponse?,
        idToken: String?,
        accessToken: String?,
        loginraToken: String?,
        qrCode: String,
        onFinish: (ControlloAccessoPostResponse?) -> Unit,
        onFinishWithError: (ControlloAccessoPostResponse?) -> Unit,
        onFinishWithAuthError: () -> Unit,
    ) {
        changeLoadingLabel(getString(R.string.ticket_checkin_loading))

        val list = controlloAccessoResponse?.let {
            if(it.listaSiti != null && it.listaSiti.size > 0) {
                listOf(actualWorkingSite!!.idezon)
            } else {
                listOf()
            }
        } ?: listOf()

        ApiUtils.checkin(
            idToken,
            accessToken,
            loginraToken,
            controlloAccessoResponse?.idFasciOrariaScelta ?: 0,
            list,
            qrCode,
            lifecycleScope,
            this,
            onFinish = ScannerActivityCheckInApiForQRCodeDataSuccessCallback(onFinish, this),
            onFinishWithError = ScannerActivityCheckInApiForQRCodeDataErrorCallback(onFinishWithError, this),
            onFinishWithAuthError = ScannerActivityCheckInApiForQRCodeDataAuthErrorCallback(onFinishWithAuthError, this)
        )
    }

    /**
     * Posted to the UI thread so it can be called from any thread; it only shows the overlay and
     * changes its text.
     */
    private fun changeLoadingLabel(text: String) {
        runOnUiThread {
            binding.mainProgressLayout.visibility = View.VISIBLE
            binding.loadingText.text = text
        }
    }

    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        return false
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), codeRequestPermission)
    }

    /**
     * On grant, scanning starts at once. An empty grantResults, as when the request is
     * interrupted, falls into the else branch, which closes the activity only if the camera
     * permission is in fact still missing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            codeRequestPermission -> if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(applicationContext, "permissions_allowed", Toast.LENGTH_SHORT).show()
                codeScanner.startPreview()
            } else {
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(applicationContext, "permissions_denied", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    /**
     * Reports LOGOUT_CODE to the launching activity before closing; showAuthError reaches this
     * through its dismiss listener.
     */
    fun endSession() {
        setResult(LOGOUT_CODE)
        finish()
    }

    companion object {
        /**
         * Result code set by endSession so the caller can tell a logout apart from other results.
         */
        const val LOGOUT_CODE = 999
    }
}
