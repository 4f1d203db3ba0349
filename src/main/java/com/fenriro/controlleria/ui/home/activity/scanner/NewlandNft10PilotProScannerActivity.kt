/*
 * Runs a ticket check-point screen. A broadcast receiver takes each code read by the device
 * scanner, and the code is validated against the backend for the working site saved in
 * preferences. The returned ticket details are shown in a dialog, from which the operator can
 * check the ticket in. Scanning stops as soon as a code arrives and restarts only when the
 * operator closes a result dialog, so one ticket is handled at a time. Every dialog is stored in
 * dialogComponent, which onStart reads to decide whether to resume scanning. On a token rejection,
 * validation and check-in each log in once more and repeat themselves; a second rejection or a
 * failed login ends the activity with LOGOUT_CODE.
 */
package com.fenriro.controlleria.ui.home.activity.scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.fenriro.controlleria.R
import com.fenriro.controlleria.databinding.DialogAuthErrorBinding
import com.fenriro.controlleria.databinding.DialogCheckinOkBinding
import com.fenriro.controlleria.databinding.DialogScanResultGenericErrorBinding
import com.fenriro.controlleria.databinding.DialogScanResultTicketInfoBinding
import com.fenriro.controlleria.databinding.NewlandNft10PilotProScannerBinding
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService

/**
 * Lifecycle order matters here: onCreate builds the auth objects, loads the working site and
 * creates the receiver without registering it; onStart reloads tokens and registers the receiver
 * unless a dialog is showing; onStop unregisters it again.
 */
class NewlandNft10PilotProScannerActivity : AppCompatActivity() {
    /**
     * Built in onCreate from the stored configuration's connection builder and disposed in
     * onDestroy.
     */
    private var mAuthService: AuthorizationService? = null

    /**
     * Single-thread executor that onDestroy shuts down; onStart creates a new one if it finds it
     * shut down.
     */
    private var mExecutor: ExecutorService? = null
    /**
     * Source of the id and access tokens that onStart copies into idToken and accessToken.
     */
    private var mStateManager: AuthStateManager? = null
    private var mConfiguration: Configuration? = null

    // BINDING
    private lateinit var binding: NewlandNft10PilotProScannerBinding
    /**
     * Holds the most recently created dialog, because each show method overwrites it; onStart
     * skips startScanner while it is showing, so a new scan cannot start under an open result.
     */
    private var dialogComponent: AlertDialog? = null
    /**
     * LoginRA token sent with validation and check-in. It starts from the LOGINRA_TOKEN intent
     * extra and is replaced, and saved to shared preferences, after every successful re-login.
     */
    var loginraToken: String? = null
    /**
     * Selects the colours in updateResultTextView: WAIT gives yellow with black text, RESULT_OK
     * green with black text, and RESULT_ERROR red with white text.
     */
    enum class MessageResultLevel { WAIT, RESULT_OK, RESULT_ERROR }

    /**
     * Decides which error dialog performActionsOnErrorResult opens: VALIDATION opens the
     * validation error dialog and any other value opens the check-in error dialog.
     */
    enum class OperationType { VALIDATION, CHECKIN }

    /**
     * Both are reset to null in onStart and refilled only when the stored auth state is
     * authorized.
     */
    private var idToken: String? = null
    private var accessToken: String? = null

    /**
     * Set to this in onCreate and used as the context for every dialog builder.
     */
    private lateinit var activityContext: Context

    /**
     * Registered by startScanner and unregistered by stopScanner, so whether it is registered is
     * what turns scanning on or off.
     */
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Matches only the "nlscan.action.SCANNER_RESULT" broadcast action.
     */
    private var mFilter: IntentFilter? = null
    /**
     * Loaded in onCreate. The activity finishes at once when the site has no idezon, so code
     * reached later can count on idezon being present.
     */
    private var actualWorkingSite: ValiditaSpaziale? = null

    /**
     * SIMULATION ITEMS
     */
    private var testModeActive = false
    val TAG = "NFT10_SCANNER_ACTIVITY"
    /**
     * checkInTicket uses CEA for a check-in error that came with a response body, followed by the
     * result code, and CEB for one that came without a body.
     */
    enum class MessageResultHeaderErrorCode(val stringValue: String) { CEA("CEA"), CEB("CEB"), VEA1("VEA1"), VEA2("VEA2"), VEB("VEB") }
    /**
     * Result code passed to setResult by endSession, which lets the caller tell a forced logout
     * apart from an ordinary finish.
     */
    companion object { const val LOGOUT_CODE = 999 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStateManager = AuthStateManager.getInstance(this)

        // Created here and replaced in onStart whenever it has been shut down.
        mExecutor = Executors.newSingleThreadExecutor()
        mConfiguration = Configuration.getInstance(this)

        val config = Configuration.getInstance(this)
        // When the stored configuration has changed, the activity closes before the auth service
        // is built or the layout is inflated.
        if (config.hasConfigurationChanged()) {
            Toast.makeText(
                this,
                "Configuration change detected",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // The AppAuth configuration reuses the connection builder from the stored configuration.
        val appAuthConfig = AppAuthConfiguration.Builder()
            .setConnectionBuilder(config.connectionBuilder)
            .setSkipIssuerHttpsCheck(true)
            .build()

        mAuthService = AuthorizationService(this, appAuthConfig)

        // The layout must be set before the working-site label and the toolbar below are filled
        // in.
        binding = NewlandNft10PilotProScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        activityContext = this

        // Getting LoginRA Token from intent
        loginraToken = intent?.getStringExtra("LOGINRA_TOKEN")

        // Read before the receiver is created, because every validation sends this site's idezon.
        actualWorkingSite = SharedPrefManager.getInstance().getWorkingSite(this)

        Log.d(TAG, "SCANNER - ACTUAL WORKING SITE = ${actualWorkingSite?.toString()}")

        // Without an idezon no validation request can be built, since validateTicketApi passes
        // workingSite!!.idezon. The screen therefore closes before any scanner setup runs.
        if (actualWorkingSite?.idezon == null) {
            // something wrong, terminate activity
            finish()
            return
        } else {
            // working site not null
            val siteName = actualWorkingSite?.nomzon

            // A null or blank site name leaves the label with the text it has in the layout.
            if (!siteName.isNullOrBlank()) {
                binding.workingSiteLabel.text = siteName.trim()
            }
        }

        // SET TOOLBAR LABELS
        binding.toolbar.with(getString(R.string.app_name), "Scanner Page")
        // The toolbar is filled in and then hidden completely.
        binding.toolbar.hideButtonBack()
        binding.toolbar.visibility = View.GONE

        // scanner intent
        mFilter = IntentFilter("nlscan.action.SCANNER_RESULT")

        // Each broadcast carries the read state in SCAN_STATE and the code in SCAN_BARCODE1.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return
                val state = intent.getStringExtra("SCAN_STATE")

                // Only the "ok" state is handled. Any other state, or a missing one, is ignored
                // and the receiver stays registered.
                when (state) {
                    "ok" -> {
                        // Unregistering first means further reads are ignored until a result
                        // dialog is closed and startScanner runs again.
                        stopScanner()

                        // In test mode the scanned code only fills the test field; validation then
                        // starts from the simulate button.
                        if (testModeActive) {
                            val qrCode = intent.getStringExtra("SCAN_BARCODE1")
                            /**
                             * if testMode is active, simulate scanner / fill in qr code with scanned data
                             */
                            binding.txtTestQrCode.setText(qrCode)
                        } else {
                            val qrCode = intent.getStringExtra("SCAN_BARCODE1")
                            // A real scan never runs validation-only or simulated auth errors. A
                            // null or blank code is handled inside launchTicketValidation, which
                            // restarts the scanner.
                            launchTicketValidation(qrCode, false, false, false)
                        }
                    }
                }// end state
            }// end onReceive
        }// end mReceiver

        // The simulation panel is shown and wired only when testModeActive is set.
        if (testModeActive) {
            binding.btnSimulateScanning.setOnClickListener {
                // Stays disabled until a dialog's close button or a blank code turns it back on,
                // so a second request cannot start while one is still running.
                binding.btnSimulateScanning.isEnabled = false
                stopScanner()

                val s = binding.txtTestQrCode.text.toString()
                // The three check boxes map one-to-one onto the validation-only and simulated
                // auth-error flags.
                launchTicketValidation(
                    qrCode =  s,
                    executeOnlyTicketValidation = binding.checkExecuteOnlyTicketValidation.isChecked,
                    simulateAuthErrorOnTicketValidation = binding.checkSimulateAuthErrorOnTicketValidation.isChecked,
                    simulateAuthErrorOnTicketChekin = binding.checkSimulateAuthErrorOnTicketCheckin.isChecked
                )

            } // end SIMULATE SCANNING

            binding.simulationUIContainer.visibility = View.VISIBLE
        }

    } // end onCreate

    /**
     * While this is 0 and the matching simulate flag is on, an "X" is appended to the LoginRA
     * token sent by validation (or by check-in, for the next field). launchTicketValidation resets
     * both fields to 0 on simulated runs.
     */
    var authErrorCtrlFlagForTicketValidation = 0
    var authErrorCtrlFlagForTicketChekin = 0


    /**
     * The auth service is disposed and the executor stopped before the superclass call.
     */
    override fun onDestroy() {
        mAuthService?.dispose()
        mExecutor?.shutdownNow()
        super.onDestroy()
    }

    /**
     * Stopping here means codes read while the activity is in the background are never processed.
     */
    override fun onStop() {
        Log.d(TAG, "NewlandNft10PilotProScannerActivity onStop()")
        stopScanner()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "NewlandNft10PilotProScannerActivity onStart()")

        // id token and access token always null at start, redefined right after if present
        this.idToken = null
        // Tokens are cleared first, so a session that is no longer authorized leaves both values
        // null.
        this.accessToken = null

        // recreating executor if it is shut down
        if (mExecutor!!.isShutdown) {
            // onDestroy shuts the executor down; a new one is created here whenever that has
            // happened.
            mExecutor = Executors.newSingleThreadExecutor()
        }

        // Tokens are taken from the current auth state only when it is authorized.
        if (mStateManager!!.current.isAuthorized) {
            this.idToken = mStateManager!!.current.idToken //passing saved id token
            this.accessToken = mStateManager!!.current.accessToken

            Log.d(TAG, "ID Token from ScannerActivity onStart(): ${if (this.idToken != null) "present" else "null"}")
            Log.d(TAG, "Access Token from ScannerActivity onStart(): ${if (this.accessToken != null) "present" else "null"}")
        }

        // DO NOT start scanner if on screen there is a dialog
        if (dialogComponent?.isShowing == true) {
            Log.d(TAG, "DIALOG ON SCREEN")
        } else {
            // Shows the yellow waiting text and registers the receiver.
            startScanner()
        }

    }// end onStart

    /**
     * Maps a backend result to display text. Codes "92" and "91" get their own strings, any other
     * code uses desc, and a missing desc, a null code or a null result gives the generic
     * validation error. Example: code "15" with a null desc returns
     * dialog_msg_generic_error_validation.
     */
    fun getErrorMessage(result: Result?): String =
        // code 92 / 91
        if (result?.code != null) {
            if (result.code == "92") {
                getString(R.string.error_code_92)
            } else if (result.code == "91") {
                getString(R.string.error_code_91)
            } else { // NO CODE 92 nor 91
                result.desc ?: getString(R.string.dialog_msg_generic_error_validation)
            }
        } else { // result.code == null
            getString(R.string.dialog_msg_generic_error_validation)
        }

    /**
     * Unregistering first means a repeated start never registers the receiver twice.
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered; that
     * case is logged and ignored before registering again.
     */
    private fun startScanner() {
        Log.d(TAG, "**** ENTER START SCANNER")

        try {
            unregisterReceiver(mReceiver)
        } catch (e: IllegalArgumentException){
            Log.d(TAG, "startScanner() - requireContext().UNREGISTER Receiver EXCEPTION")
            e.message?.let { Log.d(TAG, it) }
        }

        registerReceiver(mReceiver, mFilter)

        updateResultTextView(MessageResultLevel.WAIT, getString(R.string.newlandNlsNft10_waiting_for_a_ticket), "")
    }

    /**
     * Called both by the receiver and by onStop, so the receiver may already be unregistered; the
     * resulting IllegalArgumentException is logged and ignored.
     */
    private fun stopScanner() {
        Log.d(TAG, "**** ENTER STOP SCANNER")

        try {
            unregisterReceiver(mReceiver)
        } catch (e: IllegalArgumentException){
            Log.d(TAG, "stopScanner() - requireContext().unregisterReceiver EXCEPTION")
            e.message?.let { Log.d(TAG, it) }
        }
    }


    /**
     * Shows the progress overlay with msg. Each result path hides it again.
     */
    private fun changeLoadingLabel(msg: String) {
        binding.includedProgressWheel.mainProgressLayout.visibility = View.VISIBLE
        binding.includedProgressWheel.loadingText.text = msg
    }


    /**
     * Sends the check-in request through ApiUtils and returns its outcome through the three
     * callbacks. The chosen time-slot id defaults to 0 when the validation response has none.
     */
    private fun checkInApi(
        controlloAccessoResponse: ControlloAccessoResponse?,
        idToken: String,
        accessToken: String,
        loginraToken: String,
        qrCode: String,
        workingSite: ValiditaSpaziale?,
        onFinish: (ControlloAccessoPostResponse?) -> Unit,
        onFinishWithError: (ControlloAccessoPostResponse?) -> Unit,
        onFinishWithAuthError: () -> Unit
    ) {

        val msg = getString(R.string.ticket_checkin_loading)
        changeLoadingLabel(msg)

        // The site list stays empty unless the validation response listed at least one site.
        // Example: a listaSiti of 2 entries with a working-site idezon of 7 gives listaIdSiti [7].
        var listaidSiti: List<Int?> = emptyList()

        if (controlloAccessoResponse?.listaSiti != null && controlloAccessoResponse.listaSiti.size > 0) {
            // actualWorkingSite is not null at this point, because onCreate finishes the activity
            // when the site has no idezon.
            listaidSiti = listOf(workingSite!!.idezon)
        }

        ApiUtils.checkin(
            idToken = idToken,
            accessToken = accessToken,
            loginraToken = loginraToken,
            idFasciaOrariaScelta = controlloAccessoResponse?.idFasciOrariaScelta ?: 0,
            listaIdSiti = listaidSiti,
            qrCode = qrCode,
            coroutineScope = lifecycleScope,
            context = this,
            onFinish= onFinish,
            onFinishWithError = onFinishWithError,
            onFinishWithAuthError = onFinishWithAuthError
        )//end Checkin
    }//end checkInApi

    /**
     * Checks in a ticket that has already been validated. retry is true on the first call. On an
     * auth error the method logs in again, stores the new token and calls itself once with retry
     * false, so a second auth error goes straight to showAuthError.
     */
    internal fun checkInTicket(scannedData: String,
                               apiResponse: ControlloAccessoResponse?,
                               retry: Boolean,
                               simulateAuthErrorOnTicketChekin: Boolean
    ) { // LoginRA token refresh test

        if (simulateAuthErrorOnTicketChekin)
            Log.d(TAG, "--- ENTER checkInTicket()" + if (authErrorCtrlFlagForTicketChekin == 0) " FIRST TIME (wrong token)" else " SECOND TIME (regular token)")
        else
            Log.d(TAG, "--- ENTER checkInTicket()")

        // The LoginRA token gets a trailing "X" only when simulating a check-in auth error while
        // authErrorCtrlFlagForTicketChekin is 0.
        checkInApi(
            apiResponse,
            idToken = "dummy ID Token",
            accessToken = "dummy access token",
            loginraToken = "${loginraToken}${if (simulateAuthErrorOnTicketChekin && authErrorCtrlFlagForTicketChekin == 0) "X" else ""}",
            qrCode = scannedData,
            workingSite = actualWorkingSite,
            onFinish = { checkinApiResponse ->
                // checkin ok - validation ok
                checkinApiResponse?.let {
                    Log.d(TAG, "checkInTicket OK - QR CODE $scannedData")
                    Log.d(TAG, it.toString())
                } ?: Log.d(TAG, "checkInTicket OK - NO RESPONSE - QR CODE $scannedData")

                performActionsOnOkCheckinResult()
            },
            onFinishWithError = { checkinApiResponse ->
                if (checkinApiResponse != null) {
                    Log.d(TAG, "checkInTicket ERROR A - RECEIVED RESPONSE - QR CODE $scannedData")

                    // For an error with a body, the message comes from getErrorMessage and the
                    // header reads like "CEA - Code: 92".
                    val msg = getErrorMessage(checkinApiResponse.result)

                    performActionsOnErrorResult(
                        message = msg,
                        messageHeader = "${MessageResultHeaderErrorCode.CEA.stringValue} - Code: ${checkinApiResponse.result?.code}",
                        operationType = OperationType.CHECKIN
                    )
                } else {
                    Log.d(TAG, "checkInTicket ERROR B - NO RESPONSE - QR CODE $scannedData")

                    // Without a body, the generic error message and the bare CEB header are shown.
                    val msg = getErrorMessage(null)

                    performActionsOnErrorResult(
                        message = msg,
                        messageHeader = MessageResultHeaderErrorCode.CEB.stringValue,
                        operationType = OperationType.CHECKIN
                    )
                }
            },
            onFinishWithAuthError = {
                Log.d(TAG, "*** onFinishWithAuthError()")

                if (retry) {
                    Log.d(TAG, "checkInTicket AUTH ERROR - RETRY LOGIN - QR CODE $scannedData")

                    // Only this login result decides the retry: a new token triggers one more
                    // attempt, and every other outcome ends in showAuthError.
                    callLoginApi(
                        userName = "pos.operator@mail.example",
                        password = "",
                        onFinish = { loginResponse ->
                            if (loginResponse?.view?.token != null) {
                                // The field is replaced before the recursive call, which reads
                                // loginraToken, so the retry sends the new token; the token is
                                // also saved to shared preferences.
                                this.loginraToken = loginResponse.view.token

                                SharedPrefManager.getInstance()
                                    .saveLoginRAToken(this, this.loginraToken)

                                // recursive calls for retry
                                checkInTicket(scannedData, apiResponse, false, simulateAuthErrorOnTicketChekin)
                            } else { // error
                                // A login reply without a token is treated like a login error or a
                                // 503 reply.
                                Log.d(TAG, "checkInTicket AUTH ERROR - RETRY LOGIN FAILED")
                                showAuthError()
                            }
                        },
                        onFinishWithError = {
                            Log.d(TAG, "checkInTicket AUTH ERROR - RETRY LOGIN ERROR")
                            showAuthError()
                        },
                        onFinishWith503Error = {
                            Log.d(TAG, "checkInTicket AUTH ERROR - RETRY LOGIN FAILED - Main Main Service Not Available - 503")
                            showAuthError()
                        }
                    )
                } else {
                    Log.d(TAG, "checkInTicket AUTH ERROR - NO RETRY LOGIN - QR CODE $scannedData")
                    showAuthError()
                }
            }//end onFinishWithAuthError
        )//end checkInApi
        
    }//end checkInTicket


    /**
     * Sends the validation request for the working site's idezon; the `!!` throws if workingSite
     * is null.
     */
    private fun validateTicketApi(
        idToken: String,
        accessToken: String,
        loginraToken: String,
        qrCode: String,
        workingSite: ValiditaSpaziale?,
        onFinish: (ControlloAccessoResponse?) -> Unit,
        onFinishWithError: (ControlloAccessoResponse?) -> Unit,
        onFinishWithAuthError: () -> Unit
    ) {
        // Passes the activity's lifecycleScope and context on to ApiUtils together with the three
        // callbacks.
        ApiUtils.validateTicket(
            idToken = idToken,
            accessToken = accessToken,
            loginraToken = loginraToken,
            qrCode = qrCode,
            idEzon = workingSite!!.idezon,
            coroutineScope= lifecycleScope,
            context = this,
            onFinish = onFinish,
            onFinishWithError = onFinishWithError,
            onFinishWithAuthError = onFinishWithAuthError
        )//end validateTicket
    }//end validateTicketApi

    /**
     * Validates a scanned code. On success it opens the ticket dialog with retry true, so a later
     * check-in gets its own single re-login. Any non-auth error shows a fixed validation message
     * with header "903" and ignores the response. On an auth error with retry true, the method
     * logs in, stores the token and calls itself with retry false.
     */
    internal fun validateTicket(
        scannedData: String,
        retry: Boolean,
        workingSite: ValiditaSpaziale?,
        executeOnlyTicketValidation: Boolean,
        simulateAuthErrorOnTicketValidation: Boolean,
        simulateAuthErrorOnTicketChekin: Boolean
    ) { // LoginRA token refresh test
        // The log line only reports which attempt the simulation flag marks.
        if (simulateAuthErrorOnTicketValidation)
            Log.d(TAG, "--- ENTER validateTicket()" + if (authErrorCtrlFlagForTicketValidation == 0) " FIRST TIME (wrong token)" else " SECOND TIME (regular token)")
        else
            Log.d(TAG, "--- ENTER validateTicket()")
        Log.d(TAG, "execute Only Ticket Validation = $executeOnlyTicketValidation")

        lifecycleScope.launch {
            // Inside launch, `this` refers to the CoroutineScope, which is why the activity is
            // named as this@NewlandNft10PilotProScannerActivity further down.
            validateTicketApi(
                idToken = "dummy ID Token",
                accessToken = "dummy access token",
                loginraToken = "${loginraToken}${if (simulateAuthErrorOnTicketValidation && authErrorCtrlFlagForTicketValidation == 0) "X" else ""}",
                qrCode = scannedData,
                workingSite = workingSite,
                onFinish = { controlloAccessoResponse: ControlloAccessoResponse? ->
                    showDialogOnControlloAccessoResponse(
                        scannedData = scannedData,
                        apiResponse = controlloAccessoResponse,
                        retry = true,
                        executeOnlyTicketValidation = executeOnlyTicketValidation,
                        simulateAuthErrorOnTicketChekin = simulateAuthErrorOnTicketChekin
                    )
                },
                onFinishWithError = {
                    performActionsOnErrorResult(
                        message = getString(R.string.dialog_msg_generic_error_validation2),
                        messageHeader = "903",
                        operationType = OperationType.VALIDATION
                    )
                },
                onFinishWithAuthError = {
                    Log.d(TAG, "ERROR from validateTicket API - TOKEN EXPIRED - QR CODE $scannedData")

                            if (retry) {
                                Log.d(TAG, "LOGIN TOKEN EXPIRED - CHECK IN - RETRY LOGIN - QR CODE $scannedData")
                                // Same single re-login as in checkInTicket; the retried call
                                // receives retry false, so it cannot log in again.
                                callLoginApi(
                                    userName = "pos.operator@mail.example",
                                    password = "",
                                    onFinish = { loginResponse ->
                                        if (loginResponse?.view?.token != null) {
                                            this@NewlandNft10PilotProScannerActivity.loginraToken = loginResponse.view.token
                                            // Saving the token also keeps it in shared preferences
                                            // beyond this activity.
                                            SharedPrefManager.getInstance().saveLoginRAToken(this@NewlandNft10PilotProScannerActivity, this@NewlandNft10PilotProScannerActivity.loginraToken)
                                            // recursive call for retry
                                            validateTicket(scannedData,false, workingSite, executeOnlyTicketValidation, simulateAuthErrorOnTicketValidation,simulateAuthErrorOnTicketChekin)
                                        } else {
                                            Log.d(TAG, "LOGIN TOKEN EXPIRED - CHECK IN - RETRY LOGIN FAILED")
                                            showAuthError()
                                        }
                                    },
                                    onFinishWithError = {
                                        Log.d(TAG, "LOGIN TOKEN EXPIRED - CHECK IN - RETRY LOGIN ERROR")
                                        showAuthError()

                                    },
                                    onFinishWith503Error = {
                                        Log.d(TAG, "LOGIN TOKEN EXPIRED - CHECK IN - RETRY LOGIN FAILED - Main Main Service Not Available - 503")
                                        showAuthError()

                                    }
                                )
                            } else { // can't retry again
                                // Second auth rejection: the auth dialog opens, and closing it
                                // ends the session.
                                showAuthError()
                                Log.d(TAG, "LOGIN TOKEN EXPIRED - CHECK IN - NO RETRY LOGIN - QR CODE $scannedData")
                            }

                }//end onFinishWithAuthError
                
            )//end validateTicket
        }//end launch

    }//end validateTicket TOKEN REFRESH TEST

    /**
     * Entry point for every scanned or simulated code. It resets the simulation flags that are on,
     * returns to scanning when the code is empty, and otherwise shows the loading overlay and
     * starts validation with retry true.
     */
    private fun launchTicketValidation(
        qrCode: String?,
        executeOnlyTicketValidation: Boolean, // if true do not execute check in, but a simulated check in (do not call the API)
        simulateAuthErrorOnTicketValidation: Boolean,
        simulateAuthErrorOnTicketChekin: Boolean
    ) {
        if (simulateAuthErrorOnTicketValidation)
            authErrorCtrlFlagForTicketValidation = 0
        if (simulateAuthErrorOnTicketChekin)
            authErrorCtrlFlagForTicketChekin = 0

        // A null or blank code goes straight back to scanning, with no request and no dialog.
        if (qrCode.isNullOrBlank()) {
            binding.btnSimulateScanning.isEnabled = true
            startScanner()
            return
        }

        val msg =  getString(R.string.ticket_validation_loading)
        changeLoadingLabel(msg)

        validateTicket(
            scannedData = qrCode,
            retry = true,  // on auth error log in again once and retry; the retried call does not log in again
            workingSite = actualWorkingSite,
            executeOnlyTicketValidation = executeOnlyTicketValidation,
            simulateAuthErrorOnTicketValidation = simulateAuthErrorOnTicketValidation,
            simulateAuthErrorOnTicketChekin = simulateAuthErrorOnTicketChekin,
        )
    }//end launchTicketValidation

    /**
     * Paints the status text for the given level. A null or blank header adds nothing; otherwise
     * the header is followed by two newlines, and the whole text is upper-cased. Example: header
     * "CEB" with message "ticket not found" shows "CEB\n\nTICKET NOT FOUND", and a blank message
     * is replaced by the generic validation error.
     */
    private fun updateResultTextView(scanResultMessageLevel: MessageResultLevel,
                                     message: String?, messageHeader: String?
    ) {
        val backgroundColor = when (scanResultMessageLevel) {
            MessageResultLevel.WAIT -> Color.YELLOW
            MessageResultLevel.RESULT_OK -> Color.GREEN
            else -> Color.RED
        }

        val textColor = when (scanResultMessageLevel) {
            MessageResultLevel.WAIT -> ContextCompat.getColor(this, R.color.black)
            MessageResultLevel.RESULT_OK -> ContextCompat.getColor(this, R.color.black)
            else -> ContextCompat.getColor(this, R.color.white)
        }

        // header
        val msgHeader = messageHeader?.let { if (!it.isNullOrBlank()) "$it\n\n" else "" } ?: ""
        // message / default error message
        val msg = message?.takeIf { !it.isNullOrBlank() } ?: getString(R.string.dialog_msg_generic_error_validation)

        binding.txtQrScannedCode.setBackgroundColor(backgroundColor)
        binding.txtQrScannedCode.setTextColor(textColor)
        binding.txtQrScannedCode.text = "${msgHeader}${msg}".uppercase()
        // The status container is visible only in WAIT. For results it is hidden, and the dialog
        // carries the message instead.
        binding.qrScannedCodeContainer.visibility = when (scanResultMessageLevel) {
            MessageResultLevel.WAIT -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Hides the progress overlay, writes the red result text and opens the error dialog that
     * matches operationType.
     */
    fun performActionsOnErrorResult(message: String?,
                                    messageHeader: String?,
                                    operationType: OperationType
    ) {
        // stop progress wheel (QR CODE: ....)
        binding.includedProgressWheel.mainProgressLayout.visibility = View.GONE

        updateResultTextView(MessageResultLevel.RESULT_ERROR, message, messageHeader)

        when (operationType) {
            OperationType.VALIDATION -> showTicketValidationError(message)
            else -> showTicketCheckinError(message)
        }
    }


    /**
     * Also used for the validation-only test path, so it shows the success dialog without any
     * check-in call having been made.
     */
    private fun performActionsOnOkCheckinResult() {
        // stop progress wheel (QR CODE: ....)
        binding.includedProgressWheel.mainProgressLayout.visibility = View.GONE

        Log.d(TAG, "ENTER performActionsOnOkCheckinResult()")

        updateResultTextView(MessageResultLevel.RESULT_OK, getString(R.string.dialog_msg_ticket_valid_msg), "")
        this.showValidCheckinDialog()
    }

    /**
     * Formats an ISO-8601 zoned date-time with the pattern "dd/MM/yyyy HH:mm:ss ", or "dd/MM/yyyy
     * " when includeTime is false; both patterns end with a space. Below API 26, or when parsing
     * fails, the input is returned unchanged, and null becomes "-".
     */
    private fun formatISO8601(value: String?, includeTime: Boolean = true): String {
        var formatted = value ?: "-"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // A null or malformed value throws here; the exception is caught below, so
                // formatted keeps its earlier value.
                val zonedDateTime = ZonedDateTime.parse(value)
                val pattern = "dd/MM/yyyy${if (includeTime) " HH:mm:ss" else ""} "
                val df = DateTimeFormatter.ofPattern(pattern, Locale.ITALIAN)
                formatted = df.format(zonedDateTime)
            } catch (e: Exception) {
                e.message?.let { Log.d(TAG, it) }
            }
        }

        return formatted
    }

    /**
     * Builds the non-cancelable ticket dialog from the validation response. The progress overlay
     * and the waiting text are hidden first, and every missing text field shows "-".
     */
    fun showDialogOnControlloAccessoResponse(
        scannedData: String,
        apiResponse: ControlloAccessoResponse?,
        retry: Boolean,
        executeOnlyTicketValidation: Boolean, // if true do not execute check in, but a simulated check in (do not call the API)
        simulateAuthErrorOnTicketChekin: Boolean) {
        // avoid progress wheel to be present during this dialog
        binding.includedProgressWheel.mainProgressLayout.visibility = View.GONE
        binding.qrScannedCodeContainer.visibility = View.GONE

        val notSpecified = "-"

        val dialogBinding = DialogScanResultTicketInfoBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(dialogBinding.root)
            .setCancelable(false)

        dialogComponent = dialogBuilder.create()
        //--------------------------//
        // To better define dialog  //
        //--------------------------//
        dialogBinding.genericOkField.visibility = View.GONE
        dialogBinding.ticketContainer.visibility = View.VISIBLE

        // ticket
        val ticketType = apiResponse?.tipologiaBiglietto?.trim() ?: notSpecified
        dialogBinding.ticketDialogInfoTicketType.text = ticketType

        // offer
        val offer = apiResponse?.percorso?.trim() ?: notSpecified
        dialogBinding.ticketDialogInfoOffer.text = offer

        // time slot
        val timeSlot = apiResponse?.fasciaOrariaScelta?.trim() ?: notSpecified
        dialogBinding.ticketDialogInfoTimeSlot.text = timeSlot

        // day
        val day = apiResponse?.giorno?.trim()
        // A missing giorno passes "-", which fails to parse and is shown unchanged as "-".
        dialogBinding.ticketDialogInfoDay.text = formatISO8601(day ?: notSpecified, false)

        // first name
        dialogBinding.ticketDialogInfoName.text = apiResponse?.beneficiario?.nome ?: apiResponse?.acquirente?.nome ?: notSpecified

        // last name
        dialogBinding.ticketDialogInfoSurname.text = apiResponse?.beneficiario?.cognome ?: apiResponse?.acquirente?.cognome ?: notSpecified

        // A null list becomes an empty one.
        val timeSlots = apiResponse?.listaFasceOrarieAlternative ?: ArrayList<FasciaOrariaAlternativa>()

        dialogBinding.ticketDialogInfoTimeSlotsTitle.visibility = if (timeSlots.size > 0) View.VISIBLE else View.GONE
        dialogBinding.ticketDialogInfoTimeSlotsTitle.visibility = View.GONE

        // The dialog is dismissed first. In validation-only mode the success dialog is shown
        // without calling the API; otherwise check-in starts with the retry flag received from
        // validateTicket.
        dialogBinding.btnForceCheckIn.setOnClickListener {
            dialogComponent!!.dismiss()

            // if "execute only ticket validation" is selected it's not necessary to execute check in. Only show simulated "Valid Check in" dialog
            if (executeOnlyTicketValidation) {
                performActionsOnOkCheckinResult()
                return@setOnClickListener
            }
            this.checkInTicket(scannedData, apiResponse, retry, simulateAuthErrorOnTicketChekin)
        }

        // Closing without a check-in re-enables the simulate button and resumes scanning.
        dialogBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()

            // restart scanning
            binding.btnSimulateScanning.isEnabled = true
            startScanner()
        }

        // ticket history - last access
        val listaSiti = apiResponse?.listaSiti
        // The check-in button is disabled when the response lists no sites. That is the same
        // condition under which checkInApi would send an empty site list.
        if (listaSiti == null  || listaSiti.size == 0) {
            dialogBinding.btnForceCheckIn.isEnabled = false
            val myColor = ContextCompat.getColor(this, R.color.light_gray)

            dialogBinding.btnForceCheckIn.setBackgroundColor(myColor)
            dialogBinding.btnForceCheckIn.setBackgroundColor(Color.GRAY)
            dialogBinding.btnForceCheckIn.setTextColor(myColor)
        } else {
            // Only entries with an id, a name and an access date are listed. If none pass, the
            // history container keeps its layout visibility.
            val checkedSitiList = listaSiti.filter { it.idSito != null
                    &&  !it.sito.isNullOrBlank()
                    &&  !it.dataAccesso.isNullOrBlank()
            }

            if (checkedSitiList.isNotEmpty()) {
                dialogBinding.ticketDialogInfoValidationHistoryContainer.visibility = View.VISIBLE

                // Each entry becomes a bold site name, a line break and the access date without
                // time. Entries are joined with <br> and rendered by HtmlCompat in compact mode.
                var forDisplay = checkedSitiList.joinToString(separator = "<br>") { sito ->
                    "<b>${sito.sito!!}:</b><br>${formatISO8601(sito.dataAccesso, false)}"
                }
                dialogBinding.ticketDialogInfoValidationHistoryData.text = HtmlCompat.fromHtml(forDisplay, HtmlCompat.FROM_HTML_MODE_COMPACT)
                dialogBinding.ticketDialogInfoValidationHistoryData.visibility = View.VISIBLE


            }
        }

        // Shown only after dialogComponent has been replaced, so onStart sees this dialog while it
        // is open.
        dialogComponent!!.show()
    }

    /**
     * Error dialog for validation: a null or blank message falls back to the generic validation
     * error, and closing the dialog resumes scanning.
     */
    private fun showTicketValidationError(message: String?) {
        val dialogBinding = DialogScanResultGenericErrorBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(dialogBinding.root)
            .setCancelable(false)

        dialogBinding.errorField.text = message.takeIf { !it.isNullOrBlank() } ?: getString(R.string.dialog_msg_generic_error_validation)

        dialogComponent = dialogBuilder.create()

        dialogBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()

            // restart scanning
            binding.btnSimulateScanning.isEnabled = true
            startScanner()
        }

        dialogComponent!!.show()
    }

    /**
     * Same layout and behaviour as the validation error dialog, opened for OperationType.CHECKIN.
     */
    private fun showTicketCheckinError(message: String?) {
        val dialogBinding = DialogScanResultGenericErrorBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(dialogBinding.root)
            .setCancelable(false)

        dialogBinding.errorField.text = message.takeIf { !it.isNullOrBlank() } ?: getString(R.string.dialog_msg_generic_error_validation)

        dialogComponent = dialogBuilder.create()

        dialogBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()

            // restart scanning
            binding.btnSimulateScanning.isEnabled = true
            startScanner()
        }

        dialogComponent!!.show()
    }

    /**
     * Success dialog after a check-in, real or in validation-only mode; closing it re-enables the
     * simulate button and resumes scanning.
     */
    private fun showValidCheckinDialog() {
        val dialogBinding = DialogCheckinOkBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(dialogBinding.root)
            .setCancelable(false)

        dialogComponent = dialogBuilder.create()

        dialogBinding.btnCloseDialog.setOnClickListener {
            dialogComponent!!.dismiss()

            // restart scanning
            binding.btnSimulateScanning.isEnabled = true
            startScanner()
        }

        dialogComponent!!.show()
    }//end showValidCheckinDialog()

    /**
     * Auth error dialog. Because it is not cancelable, only its close button dismisses it, and the
     * dismiss listener then calls endSession, so the scanner is not restarted afterwards.
     */
    fun showAuthError() {
        // avoid progress wheel to be present during this dialog
        binding.includedProgressWheel.mainProgressLayout.visibility = View.GONE
        binding.qrScannedCodeContainer.visibility = View.GONE

        val dialogBinding = DialogAuthErrorBinding.inflate(LayoutInflater.from(this))

        val dialogBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activityContext, R.style.MaterialAlertDialog_Rounded)
            .setView(dialogBinding.root)
            .setCancelable(false)

        dialogComponent = dialogBuilder.create()

        dialogBinding.btnCloseDialog.setOnClickListener {
            dialogComponent?.dismiss()
        }

        // Set on the dialog rather than on the button, so dismissal by any route ends the session.
        dialogComponent?.setOnDismissListener {
            endSession()
        }

        dialogComponent?.show()
    }//end showAuthError


/***
 * End Session
 */
    fun endSession() {
        // Sets LOGOUT_CODE before finishing, so the caller receives this code when the activity
        // closes.
        setResult(LOGOUT_CODE)
        finish()
    }



    /**
     * LoginRA API login
     */
    fun callLoginApi(
        userName: String,
        password: String,
        onFinish: (LoginResponse?) -> Unit,
        onFinishWithError: () -> Unit,
        onFinishWith503Error: () -> Unit
    ) {
        // Passes the activity's lifecycleScope and context to ApiUtils.loginRA; the outcome comes
        // back through one of the three callbacks.
        ApiUtils.loginRA (
            coroutineScope = lifecycleScope,
            context = this,
            userName = userName,
            password = password,
            onFinish = onFinish,
            onFinishWithError = onFinishWithError,
            onFinishWith503Error = onFinishWith503Error
        )//end loginRA
    } // end callLoginApi

/***
 * END CALL LOGIN
 */

}
