/*
 * Exercises sign-in through AppAuth, with Phone playing the browser and the user. It covers
 * success, a returning operator, a screen closed during discovery, refusal, a failed code
 * exchange, a blank preferred_username, sign-out and a configuration change. Each test starts
 * fresh services and launches the app first. Assertions read AuthStateManager's current state and
 * the name stored by SharedPrefManager.
 */
package com.fenriro.controlleria

import android.content.Intent
import com.fenriro.controlleria.legacy.login.AuthStateManager
import com.fenriro.controlleria.legacy.login.Configuration
import com.fenriro.controlleria.legacy.login.LoginActivity
import com.fenriro.controlleria.start.Phone
import com.fenriro.controlleria.ui.home.activity.HomeActivity
import com.fenriro.controlleria.utils.SharedPrefManager
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Both are getters, so every read fetches the latest state and stored name.
     */
    private val state get() = AuthStateManager.getInstance(Phone.app).current
    private val storedUserName get() = SharedPrefManager.getInstance().getPreferredLoggedUserName(Phone.app)

    @Before
    fun launch() {
        Phone.startStubs()
        Phone.launch()
    }

    @Test
    fun signInReachesHomeAndStoresTheOperatorsUserName() {
        assertTrue(Phone.signIn("operator@mail.example") is HomeActivity)
        Phone.siteChoice()
        assertTrue(state.isAuthorized)
        assertEquals("operator@mail.example", storedUserName)
    }

    /**
     * A launch activity that finishes at once and a pending HomeActivity show the stored
     * authorization is reused without the browser.
     */
    @Test
    fun signedInOperatorGoesStraightHomeOnTheNextLaunch() {
        Phone.signIn("operator@mail.example")
        Phone.siteChoice()
        assertTrue(Phone.launch().isFinishing)
        assertTrue(Phone.next() is HomeActivity)
        assertEquals(3, Phone.siteChoice().size) // it logged the operator into the gateway again
    }

    /**
     * The paused executor holds AsyncTask work until the activity is destroyed. runAll then
     * finishes the discovery fetch, and idle delivers its result to a screen that no longer
     * exists, which must not throw.
     */
    @Test
    fun loginScreenClosedBeforeTheDiscoveryDocumentArrivesDoesNotCrash() {
        val background = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(background)
        Robolectric.buildActivity(LoginActivity::class.java).setup().pause().stop().destroy()
        background.runAll()
        Phone.idle() // the document arrives after the screen is gone
    }

    /**
     * A null username declines at the sign-in page. The app still reaches HomeActivity but keeps
     * an access_denied exception, no authorization and no stored name.
     */
    @Test
    fun refusedAuthorizationLeavesTheAppSignedOut() {
        assertTrue(Phone.signIn(null) is HomeActivity)
        assertFalse(state.isAuthorized)
        assertEquals("access_denied", state.authorizationException?.error)
        assertNull(storedUserName)
    }

    /**
     * The browser leg is played by hand so the code from the redirect can be spent on the token
     * endpoint before the app uses it.
     */
    @Test
    fun failedCodeExchangeLeavesTheAppSignedOut() {
        Phone.awaitNext("the sign-in page")
        val redirect = Phone.visit("operator@mail.example")
        // the code is redeemed before the app's own exchange, which the token endpoint then refuses
        val token = URL("${Phone.signInService.url}/realms/AD-Arte-users/protocol/openid-connect/token")
            .openConnection() as HttpURLConnection
        token.doOutput = true
        token.outputStream.use { it.write("grant_type=authorization_code&code=${redirect.getQueryParameter("code")}".toByteArray()) }
        assertEquals(200, token.responseCode)
        Phone.follow(redirect)
        // The app's own exchange must then fail with invalid_grant and leave no authorization or
        // stored name.
        assertEquals("invalid_grant", Phone.waitFor("the refused exchange") { state.authorizationException }.error)
        assertFalse(state.isAuthorized)
        assertNull(storedUserName)
    }

    /**
     * A one-space username makes the app show the preferred_username error in a dialog and store
     * nothing.
     */
    @Test
    fun blankPreferredUserNameEndsInAnErrorDialog() {
        Phone.signIn(" ")
        assertTrue("Il server ha restituito un preferred_username invalido" in dialogTexts())
        assertNull(storedUserName)
    }

    /**
     * Confirming sign-out opens AppAuth's activity. That browser leg yields null because it ends
     * with a result, and returning the result to home makes home request LoginActivity and finish.
     */
    @Test
    fun signOutEndsTheSessionAndReturnsToLogin() {
        val home = Phone.signIn("operator@mail.example")!!
        Phone.chooseSite("Sede Centrale")
        home.findViewById<android.view.View>(R.id.rightAction).performClick()
        shownDialog().click(android.R.id.button1) // confirmed
        assertTrue(Phone.next() is AuthorizationManagementActivity)
        assertEquals(null, Phone.browse(null))
        Phone.returnResult(home)
        assertEquals(LoginActivity::class.java.name, Phone.requested().component?.className)
        assertFalse(state.isAuthorized)
        assertTrue(home.isFinishing)
    }

    @Test
    fun changedConfigurationDiscardsTheAuthorization() {
        Phone.signIn("operator@mail.example")
        Phone.siteChoice()
        System.setProperty(Configuration.SIGNIN_URL_SETTING, Phone.signInService.url.replace("127.0.0.1", "localhost"))
        Phone.start(Intent(Phone.app, HomeActivity::class.java).putExtra("executeloginra", true))
        assertEquals("Configuration change detected", ShadowToast.getTextOfLatestToast())
        assertFalse(state.isAuthorized)
        Phone.next() // the login screen signs in again with the new configuration
        Phone.awaitNext("the sign-in page")
        assertEquals("localhost", Phone.requested().data?.host)
    }
}
