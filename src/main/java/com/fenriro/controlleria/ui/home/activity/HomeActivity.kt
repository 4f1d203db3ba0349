/*
 * Runs the home screen's startup after sign-in, starting only when the launch intent carries
 * "executeloginra" set to true. It either reuses an already authorized AppAuth state or first
 * exchanges an authorization code and saves the ID token's preferred_username. It then calls the
 * login API with that saved name. On success it refreshes the tokens by hand and requests the
 * spatial-validity list, which feeds a single-choice dialog the user must answer to pick the
 * working site. Each error path hides the progress layout and shows a non-cancelable dialog;
 * dismissing it starts end-session, which ends in signOut and a return to LoginActivity. All token
 * state lives in the shared AuthStateManager, and token calls go through mAuthService, which
 * onCreate creates only when it does not return early.
 */
package com.fenriro.controlleria.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.fenriro.controlleria.R
import com.fenriro.controlleria.databinding.ActivityHomeBinding
import com.fenriro.controlleria.databinding.DialogGetDatiSediErrorBinding
import com.fenriro.controlleria.legacy.login.AuthStateManager
import com.fenriro.controlleria.legacy.login.Configuration
import com.fenriro.controlleria.legacy.login.LoginActivity
import com.fenriro.controlleria.network.ApiUtils
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.AssociazioneValiditaSpazialiResponse
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.ValiditaSpaziale
import com.fenriro.controlleria.network.model.login.LoginResponse
import com.fenriro.controlleria.utils.SharedPrefManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nimbusds.jwt.JWTParser
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one instance's auth state, the chosen site and the currently shown dialog; the onCreate
 * flow, the callbacks and the error dialog all read and write these fields.
 */
class HomeActivity : AppCompatActivity() {

    private val TAG = "TokenActivity"
    val APP_AUTH_TAG = "APP_AUTH"

    private val KEY_USER_INFO = "userInfo"

    private val END_SESSION_REQUEST_CODE = 911

    /**
     * Filled in onCreate from the JSON string saved under KEY_USER_INFO; a string that fails to
     * parse is logged and dropped, so the reference stays empty.
     */
    private val mUserInfoJson = AtomicReference<JSONObject>()

    /**
     * Assigned from AuthStateManager.getInstance in onCreate before anything else reads it; every
     * token method uses its current AuthState.
     */
    lateinit var mStateManager: AuthStateManager
    private lateinit var mExecutor: ExecutorService
    private lateinit var mConfiguration: Configuration

    private lateinit var mAuthService: AuthorizationService

    /**
     * Reset to an empty string before each new site list, set to the first name when the dialog
     * opens, then replaced by whichever row the user taps.
     */
    private lateinit var selectedSite: String
    private var selectedSiteIndex = 0
    /**
     * A one-element array so the dialog's click lambda can change the checked row; the starting
     * value -1 leaves no row checked, which matches the disabled Procedi button.
     */
    private val checkedItem = intArrayOf(-1)

    lateinit var binding: ActivityHomeBinding

    var loginResponse: LoginResponse? = null

    /**
     * Points to whichever dialog was created last, error or site selection; onDestroy dismisses it
     * if it is still showing.
     */
    var dialogComponent: AlertDialog? = null

    private val genericErrorMessage = "Si è verificato un errore durante la comunicazione con il server"
    private val expiredLoginErrorMessage = "La sessione è scaduta, è necessario effettuare nuovamente l'accesso"

    /** The ticket gateway (reserved area) token of the operator. */
    val ra_token: String?
        get() = loginResponse?.view?.token

    /**
     * Builds, for a given activity, the handler for a successful login response. It stores the
     * response, switches to the UI thread, changes the loading text and refreshes tokens, then
     * requests the spatial-validity list using the refreshed tokens, the response's ra_token and
     * the museum id kept in SharedPrefManager.
     */
    private val invokeLoginSuccessCallback: (activity: HomeActivity) -> (LoginResponse) -> Unit
        get() = { homeActivity ->
            { loginResponse ->
                homeActivity.loginResponse = loginResponse
                homeActivity.runOnUiThread {
                    homeActivity.binding.loadingText.text =
                        getString(R.string.getAssociazioneValiditaSpazialiLoadingMessage)
                    homeActivity.refreshRefreshTokenManually(
                        onFinish = { auth, idToken, accessToken ->
                            Log.d(
                                APP_AUTH_TAG,
                                "Refreshed ID Token from invokeLogin() present: ${idToken != null}"
                            )
                            Log.d(
                                APP_AUTH_TAG,
                                "Refreshed Access Token from invokeLogin() present: ${accessToken != null}"
                            )
                            homeActivity.getAssociazioneValiditaSpaziali(idToken, accessToken, auth.ra_token, SharedPrefManager.getInstance().getIdMuseo(),
                                { response ->
                                    homeActivity.runOnUiThread {
                                        homeActivity.binding.mainProgressLayout.visibility =
                                            View.GONE
                                        // Selection state is reset before each list so that
                                        // selectWorkingSite starts at index 0, which exists
                                        // because empty lists are filtered out just below.
                                        homeActivity.selectedSiteIndex = 0
                                        homeActivity.selectedSite = ""
                                        val listaValiditaSpaziali =
                                            response.listaValiditaSpaziali
                                        // A null or empty list counts as a failure: the user
                                        // cannot pick a site, so the session goes through the
                                        // error dialog.
                                        if (listaValiditaSpaziali.isNullOrEmpty()) {
                                            homeActivity.showErrorMessageWithLoginButton(
                                                genericErrorMessage
                                            )
                                        } else {
                                            val siteNames = listaValiditaSpaziali.map {
                                                // Names are trimmed here and compared trimmed in the
                                                // Procedi handler, so a name like " Sede A " still
                                                // finds its ValiditaSpaziale.
                                                it.nomzon!!.trim()
                                            }.toTypedArray()
                                            homeActivity.selectWorkingSite(
                                                listaValiditaSpaziali,
                                                siteNames
                                            )
                                            // The main container, settings button and site text
                                            // are shown as soon as the dialog opens, not when a
                                            // site is confirmed.
                                            homeActivity.binding.container.visibility =
                                                View.VISIBLE
                                            homeActivity.binding.settingsButton.visibility =
                                                View.VISIBLE
                                            homeActivity.binding.workingSiteText.visibility =
                                                View.VISIBLE
                                        }
                                    }
                                },
                                { response ->
                                    homeActivity.runOnUiThread {
                                        // A server-side failure shows the response's returnMessage
                                        // as the dialog text.
                                        homeActivity.binding.mainProgressLayout.visibility =
                                            View.GONE
                                        homeActivity.showErrorMessageWithLoginButton(
                                            response.returnMessage
                                        )
                                    }
                                },
                                {
                                    // The auth-failure callback takes no response and always shows
                                    // the expired-session message.
                                    homeActivity.runOnUiThread {
                                        homeActivity.binding.mainProgressLayout.visibility =
                                            View.GONE
                                        homeActivity.showErrorMessageWithLoginButton(
                                            expiredLoginErrorMessage
                                        )
                                    }
                                }
                            )
                        },
                        onError = { errorCode, errorDescription ->
                            homeActivity.binding.mainProgressLayout.visibility =
                                View.GONE
                            val errorMessage = StringBuilder().append(genericErrorMessage).append(" samlLoginRefreshToken - ERRORE DURANTE IL REFRESH TOKEN MANUALE - ERRORE = $errorCode . DESCRIZIONE = $errorDescription").toString()
                            homeActivity.showErrorMessageWithLoginButton(errorMessage)
                        }
                    )
                }
            }
        }

    /**
     * Same curried shape as the success handler; any login failure shows only the generic
     * communication message.
     */
    private val invokeLoginErrorCallback: (activity: HomeActivity) -> () -> Unit
        get() = { homeActivity ->
            {
                homeActivity.runOnUiThread {
                    homeActivity.binding.mainProgressLayout.visibility =
                        View.GONE
                    homeActivity.showErrorMessageWithLoginButton(genericErrorMessage)
                }
            }
        }

    /**
     * A 503 from login is reported to the user as an expired session, not as a generic error.
     */
    private val invokeLogin503ErrorCallback: (activity: HomeActivity) -> () -> Unit
        get() = { homeActivity ->
            {
                homeActivity.runOnUiThread {
                    homeActivity.binding.mainProgressLayout.visibility = View.GONE
                    homeActivity.showErrorMessageWithLoginButton(expiredLoginErrorMessage)
                }
            }
        }

    /**
     * Builds a non-cancelable dialog whose only exit is the close button. Because dismissal runs
     * endSession, every error shown here ends the session and leads back to LoginActivity.
     */
    fun showErrorMessageWithLoginButton(errorMessage: String) {
        val dialogBinding = DialogGetDatiSediErrorBinding.inflate(LayoutInflater.from(this))
        val dialogBuilder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setView(dialogBinding.root)
            .setCancelable(false)

        dialogComponent = dialogBuilder.create()

        dialogBinding.dialogErrorDatiSediErrorMessage.text = errorMessage

        dialogBinding.btnCloseDialog.setOnClickListener {
            dialogComponent?.dismiss()
        }

        dialogComponent?.show()

        // The listener is set after show(); it fires on any dismissal of this dialog, including
        // the close button's.
        dialogComponent?.setOnDismissListener {
            endSession()
        }
    }

    /**
     * Shows a non-cancelable single-choice list of siteNames. Confirming stores the matching
     * ValiditaSpaziale and writes its name into the hosted fragment's label. siteNames must be
     * derived from listaValiditaSpaziali in the same order and trimmed.
     */
    fun selectWorkingSite(
        listaValiditaSpaziali: ArrayList<ValiditaSpaziale>,
        siteNames: Array<String>
    ) {
        // Needs a non-empty siteNames; selectedSiteIndex is 0 at this point, so the first name is
        // the value before any tap.
        selectedSite = siteNames[selectedSiteIndex]

        dialogComponent = MaterialAlertDialogBuilder(this)
            .setTitle("Seleziona la SEDE DI LAVORO")
            .setSingleChoiceItems(siteNames, checkedItem[0]) { dialog, which ->
                checkedItem[0] = which
                // Indexes line up with listaValiditaSpaziali because siteNames was built by
                // mapping that list one to one.
                selectedSite = siteNames[which]
                (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
            }
            .setPositiveButton("Procedi") { dialog, _ ->
                val fragmentInstance = supportFragmentManager.findFragmentById(R.id.nav_altri_movimenti_bo)
                // The site is stored and the label updated only when the nav_altri_movimenti_bo
                // fragment is a NavHostFragment; otherwise the dialog just closes.
                if (fragmentInstance is NavHostFragment) {
                    // first returns the earliest match, so when two sites share a trimmed name,
                    // the one listed first is stored.
                    val selectedSiteObject = listaValiditaSpaziali.first { el ->  el.nomzon?.trim() == selectedSite}
                    SharedPrefManager.getInstance().storeWorkingSite(this, selectedSiteObject)
                    // requireView throws if the fragment's view does not exist yet, so this needs
                    // the fragment to be created when Procedi is pressed.
                    val workingSiteLabel: TextView = fragmentInstance
                        .requireView()
                        .findViewById(R.id.workingSiteLabel)
                    workingSiteLabel.text = selectedSite
                }
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()

        dialogComponent?.show()
        // Must follow show(), because AlertDialog creates its buttons only when shown. Disabling
        // Procedi here forces a tap on a row, and the row listener enables it again.
        dialogComponent?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
    }

    /**
     * Passes the tokens, ra_token and museum id straight to ApiUtils, with this activity's
     * lifecycleScope. It wraps the three callbacks unchanged: a normal response, an error
     * response, and an auth failure without a body.
     */
    fun getAssociazioneValiditaSpaziali(
        idToken: String?,
        accessToken: String?,
        loginraToken: String?,
        idmusei: String?,
        onFinish: (AssociazioneValiditaSpazialiResponse) -> Unit,
        onFinishWithError: (AssociazioneValiditaSpazialiResponse) -> Unit,
        onFinishWithAuthError: () -> Unit
    ) {
        ApiUtils.getAssociazioneValiditaSpaziali(
            idToken,
            accessToken,
            loginraToken,
            idmusei,
            lifecycleScope,
            this,
            { response -> onFinish(response) },
            { response -> onFinishWithError(response) },
            { onFinishWithAuthError() }
        )
    }

    /**
     * Reads the user name saved by performStorePreferredLoggedUserName and, unless it is null or
     * blank, calls the login API with it, an empty second argument and three callback objects
     * bound to this activity.
     */
    fun invokeLogin() {
        lifecycleScope.launch {
            val actualPreferredLoggedUserName =
                SharedPrefManager.getInstance().getPreferredLoggedUserName(this@HomeActivity)

            Log.d(APP_AUTH_TAG, "ACTUAL PREFERRED LOGGED USER NAME = $actualPreferredLoggedUserName")

            // A missing name means no code exchange has stored one, so login cannot go on and the
            // error dialog ends the session.
            if (actualPreferredLoggedUserName.isNullOrBlank()) {
                runOnUiThread {
                    binding.mainProgressLayout.visibility =
                        View.GONE
                    showErrorMessageWithLoginButton("Dati in cache non validi per lo  user name dell'utente loggato")
                }
                return@launch
            }

            ApiUtils.callLoginApi(
                actualPreferredLoggedUserName,
                "",
                lifecycleScope,
                this@HomeActivity,
                HomeActivityInvokeLoginSuccessCallback(this@HomeActivity),
                HomeActivityInvokeLoginErrorCallback(this@HomeActivity),
                HomeActivityInvokeLogin503ErrorCallback(this@HomeActivity)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStateManager = AuthStateManager.getInstance(this)
        mExecutor = Executors.newSingleThreadExecutor()

        mConfiguration = Configuration.getInstance(this)

        // After a configuration change, signOut clears the tokens and opens LoginActivity before
        // binding is inflated, so nothing below may run.
        if (mConfiguration.hasConfigurationChanged()) {
            // discard any existing authorization state due to the change of configuration
            Toast.makeText(this, "Configuration change detected", Toast.LENGTH_SHORT).show()
            signOut()
            return
        }

        mAuthService = AuthorizationService(
            this,
            AppAuthConfiguration.Builder()
                .setConnectionBuilder(mConfiguration.connectionBuilder)
                .build()
        )

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only restores the user-info JSON; parse failures are logged and skipped rather than
        // stopping onCreate.
        if (savedInstanceState != null) {
            try {
                savedInstanceState.getString(KEY_USER_INFO)?.let { mUserInfoJson.set(JSONObject(it)) }
            } catch (ex: JSONException) {
                Log.e(TAG, "Failed to parse saved user info JSON, discarding", ex)
            }
        }

        // The whole auth flow runs only for intents flagged executeloginra, and the flag is set
        // back to false on this same intent so a later read of it sees false.
        if (intent != null && intent.getBooleanExtra("executeloginra", false)) {
            // Set here the intent as false
            intent?.putExtra("executeloginra", false)

            binding.mainProgressLayout.visibility = View.VISIBLE
            binding.loadingText.text = "Verifica autenticazione in corso..."

            if (mExecutor.isShutdown) {
                mExecutor = Executors.newSingleThreadExecutor()
            }

            // An already authorized state skips the code exchange and goes straight to
            // invokeLogin, which relies on the user name saved during an earlier exchange.
            if (mStateManager.current.isAuthorized) {
                displayAuthorized()
                val httpAuthState = mStateManager.current
                val idToken = httpAuthState.idToken
                val accessToken = httpAuthState.accessToken
                Log.d(APP_AUTH_TAG, "ID Token from Home onCreate() present: ${idToken != null}")
                Log.d(APP_AUTH_TAG, "Access Token from Home onCreate() present: ${accessToken != null}")
                Log.d(APP_AUTH_TAG, "invokeLogin() from onCreate()")
                invokeLogin()
                return
            }

            // The intent may carry an AppAuth authorization response, an exception, or neither;
            // each case leads to a different branch below.
            val response = AuthorizationResponse.fromIntent(intent)
            val ex = AuthorizationException.fromIntent(intent)

            if (response != null || ex != null) {
                mStateManager.updateAfterAuthorization(response, ex)
            }

            // A returned authorization code must be exchanged for tokens;
            // handleCodeExchangeResponse then continues the flow.
            if (response?.authorizationCode != null) {
                // authorization code exchange is required
                mStateManager.updateAfterAuthorization(response, ex)
                exchangeAuthorizationCode(response)
            } else if (ex != null) {
                displayNotAuthorized("Authorization flow failed: " + ex.message)
            } else {
                displayNotAuthorized("No authorization state retained - reauthorization required")
            }
        }
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        if (mUserInfoJson.get() != null) {
            state.putString(KEY_USER_INFO, mUserInfoJson.toString())
        }
    }

    /**
     * The dialog is dismissed before the activity goes away, and the executor is shut down whether
     * or not tasks are still queued.
     */
    override fun onDestroy() {
        if (dialogComponent != null && dialogComponent!!.isShowing) {
            dialogComponent!!.dismiss()
        }
        // not created when onCreate returned early after a configuration change
        if (::mAuthService.isInitialized) {
            mAuthService.dispose()
        }
        mExecutor.shutdownNow()
        super.onDestroy()
    }

    /**
     * Returns null on success, otherwise a user-facing message. It parses the current ID token as
     * a JWT and requires a non-blank preferred_username claim, which it saves to
     * SharedPrefManager. For example, a claim of " " is blank and returns the invalid-name
     * message, and a token that fails to parse returns the parsing message.
     */
    private fun performStorePreferredLoggedUserName(): String? {
        val idToken = mStateManager.current.idToken
        if (null != idToken) {
            val username: String?
            try {
                val jwt = JWTParser.parse(idToken)
                val claims = jwt.jwtClaimsSet

                // as? String? gives null when a claim is missing or is not a string, so a numeric
                // preferred_username counts as invalid; the email claim is only logged.
                val email = claims.getClaim("email") as? String?
                username = claims.getClaim("preferred_username") as? String?

                if (username.isNullOrBlank()) {
                    return "Il server ha restituito un preferred_username invalido"
                }

                Log.d(APP_AUTH_TAG, "performStorePreferredLoggedUserName() ID Token email: $email")
                Log.d(
                    APP_AUTH_TAG,
                    "performStorePreferredLoggedUserName() ID Token preferred_username: $username"
                )
            } catch (ex: Exception) {
                Log.e(APP_AUTH_TAG, ex.toString())
                return "Il server ha restituito un errore di parsing dell'idToken"
            }

            SharedPrefManager.getInstance().storePreferredLoggedUserName(this, username)
            return null
        }
        // Reached only when the current state holds no ID token at all.
        return "Il server ha restituito un idToken invalido"
    }

    private fun displayNotAuthorized(explanation: String) {}

    private fun displayAuthorized() {}

    private fun exchangeAuthorizationCode(authorizationResponse: AuthorizationResponse) {
        // Builds the token-exchange request from the authorization response and passes the result
        // to handleCodeExchangeResponse.
        performTokenRequest(authorizationResponse.createTokenExchangeRequest()) { tokenResponse, authException ->
            handleCodeExchangeResponse(
                tokenResponse,
                authException
            )
        }
    }

    /**
     * Sends a token request with the client authentication built from the current state. If that
     * method is unsupported, it returns without calling the callback, so the caller's success and
     * error handlers never run.
     */
    private fun performTokenRequest(
        request: TokenRequest,
        callback: AuthorizationService.TokenResponseCallback
    ) {
        val clientAuth: ClientAuthentication
        try {
            clientAuth = mStateManager.current.clientAuthentication
        } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
            Log.d(
                TAG,
                "Token request cannot be made, client authentication for the token "
                        + "endpoint could not be constructed (%s)",
                ex
            )
            displayNotAuthorized("Client authentication method is unsupported")
            return
        }

        mAuthService.performTokenRequest(
            request,
            clientAuth,
            callback
        )
    }

    /**
     * Refreshes tokens with the current state's refresh request, stores the result in
     * mStateManager, then reports either the error code and description, both possibly null, or
     * the new ID and access tokens.
     */
    fun refreshRefreshTokenManually(
        onFinish: (HomeActivity, String?, String?) -> Unit,
        onError: (String?, String?) -> Unit
    ) {
        performTokenRequest(mStateManager.current.createTokenRefreshRequest()) { tokenResponse, authException ->
            mStateManager.updateAfterTokenResponse(tokenResponse, authException)
            if (authException != null) {
                onError(authException.error, authException.errorDescription)
            } else {
                onFinish(this, mStateManager.current.idToken, mStateManager.current.accessToken)
            }
        }
    }

    private fun handleCodeExchangeResponse(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?
    ) {
        // Success is judged by isAuthorized after the state update, not by whether authException
        // is null.
        mStateManager.updateAfterTokenResponse(tokenResponse, authException)
        if (!mStateManager.current.isAuthorized) {
            val message = "Authorization Code exchange failed" + (authException?.error ?: "")
            runOnUiThread { displayNotAuthorized(message) }
        } else {
            // token received
            runOnUiThread { displayAuthorized() }

            // The user name must be saved before invokeLogin, which reads it back from
            // SharedPrefManager.
            val msgStorePreferredLoggedUserName = performStorePreferredLoggedUserName()

            if (msgStorePreferredLoggedUserName != null) {
                runOnUiThread {
                    binding.mainProgressLayout.visibility = View.GONE
                    showErrorMessageWithLoginButton(msgStorePreferredLoggedUserName)
                }
                return
            }

            Log.d(APP_AUTH_TAG, "invokeLogin() from handleCodeExchangeResponse()")
            invokeLogin()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the end-session request signs out and closes the activity; any
        // other request code or result goes to displayEndSessionCancelled.
        if (requestCode == END_SESSION_REQUEST_CODE && resultCode == RESULT_OK) {
            signOut()
            finish()
        } else {
            displayEndSessionCancelled()
        }
    }

    private fun displayEndSessionCancelled() {}

    /**
     * If the provider's configuration has an end-session endpoint, it opens that flow with the ID
     * token as hint and the configured post-logout redirect, and the result comes back through
     * onActivityResult. Otherwise it signs out locally at once. It needs a non-null
     * authorizationServiceConfiguration.
     */
    fun endSession() {
        val currentState = mStateManager.current
        val config = currentState.authorizationServiceConfiguration

        if (config!!.endSessionEndpoint != null) {
            val endSessionRequest = EndSessionRequest.Builder(config)
                .setIdTokenHint(currentState.idToken)
            val endSessionIntent = mAuthService.getEndSessionRequestIntent(
                endSessionRequest.setPostLogoutRedirectUri(mConfiguration.endSessionRedirectUri)
                    .build()
            )
            startActivityForResult(endSessionIntent, END_SESSION_REQUEST_CODE)
        } else {
            signOut()
        }
    }

    fun signOut() {
        // discard the authorization and token state, but retain the configuration and
        // dynamic client registration (if applicable)
        val currentState = mStateManager.current
        // The new AuthState keeps the service configuration and any client registration, so the
        // next sign-in needs no new discovery or registration.
        val clearedState =
            AuthState(currentState.authorizationServiceConfiguration!!)
        if (currentState.lastRegistrationResponse != null) {
            clearedState.update(currentState.lastRegistrationResponse)
        }
        mStateManager.replace(clearedState)

        val mainIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP brings LoginActivity forward and clears activities above it, and finish closes
        // this screen.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(mainIntent)
        finish()
    }
}
