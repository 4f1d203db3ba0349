/*
 * Decides at launch whether the operator must sign in. With a stored authorization and an
 * unchanged configuration it goes straight to HomeActivity. Otherwise it discards stale state,
 * fetches the realm's discovery document and starts an AppAuth code-flow request whose completion
 * opens HomeActivity through a PendingIntent. AuthStateManager holds the authorization state, and
 * Configuration supplies the client, scope, redirect URI and connection builder. The
 * AuthorizationService lives only as long as this activity.
 */
package com.fenriro.controlleria.legacy.login

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenriro.controlleria.databinding.ActivityLoginLegacyBinding
import com.fenriro.controlleria.ui.home.activity.HomeActivity
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Start screen: signs the operator in with the realm through AppAuth, then hands over to the home screen.
 */
class LoginActivity : AppCompatActivity() {

    private val TAG = "LoginActivity"

    private lateinit var mAuthStateManager: AuthStateManager
    private lateinit var mConfiguration: Configuration
    private var mAuthService: AuthorizationService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAuthStateManager = AuthStateManager.getInstance(this)
        mConfiguration = Configuration.getInstance(this)

        // Both conditions are needed: a changed configuration forces a fresh sign-in even when the
        // stored state is authorized.
        if (mAuthStateManager.current.isAuthorized && !mConfiguration.hasConfigurationChanged()) {
            Log.d(TAG, "User is already authenticated, proceeding to home")
            startActivity(homeIntent())
            finish()
            return
        }

        // Checked again because the early return above also skips an unchanged but unauthorized
        // state. Accepting stores the new hash, so the next launch compares equal and the cleared
        // state is not cleared twice.
        if (mConfiguration.hasConfigurationChanged()) {
            // discard any existing authorization state due to the change of configuration
            mAuthStateManager.replace(AuthState())
            mConfiguration.acceptConfiguration()
        }

        setContentView(ActivityLoginLegacyBinding.inflate(layoutInflater).root)

        // The configuration's connection builder is used so that a realm allowed over plain http
        // can be reached.
        val authService = AuthorizationService(
            this,
            AppAuthConfiguration.Builder()
                .setConnectionBuilder(mConfiguration.connectionBuilder)
                .build()
        )
        // Kept in a field only so that onDestroy can dispose it.
        mAuthService = authService

        AuthorizationServiceConfiguration.fetchFromUrl(
            mConfiguration.discoveryUri,
            { config, ex ->
                if (isDestroyed) return@fetchFromUrl // its authorization service is disposed
                // No retry follows: the operator stays on the login layout with the toast.
                if (config == null) {
                    Log.e(TAG, "Failed to retrieve the discovery document", ex)
                    Toast.makeText(this, "Servizio di autenticazione non raggiungibile", Toast.LENGTH_LONG).show()
                    return@fetchFromUrl
                }
                // A fresh state bound to the discovered endpoints replaces the previous one before
                // the request starts.
                mAuthStateManager.replace(AuthState(config))
                val request = AuthorizationRequest.Builder(
                    config,
                    mConfiguration.clientId,
                    ResponseTypeValues.CODE,
                    mConfiguration.redirectUri
                ).setScope(mConfiguration.scope).build()
                // On completion AppAuth fires this PendingIntent, so HomeActivity opens with the
                // same extra as in the already-authorized path.
                authService.performAuthorizationRequest(
                    request,
                    PendingIntent.getActivity(this, 0, homeIntent(), PendingIntent.FLAG_MUTABLE)
                )
            },
            mConfiguration.connectionBuilder
        )
    }

    private fun homeIntent() =
        Intent(this, HomeActivity::class.java).putExtra("executeloginra", true)

    /**
     * The service is disposed before the activity is torn down, which is why the discovery
     * callback above checks isDestroyed.
     */
    override fun onDestroy() {
        mAuthService?.dispose()
        super.onDestroy()
    }
}
