/*
 * Runs the app under Robolectric through sign-in and the choice of a working site. It checks that
 * the chosen site is shown and stored, that an unreachable gateway offers a retry dialog, and that
 * each failing site answer ends in an error dialog. Closing that dialog must lead to
 * AuthorizationManagementActivity. Every test starts the stubs, launches the app and only then
 * signs in; the user name picks the case.
 */
package com.fenriro.controlleria

import android.widget.TextView
import com.fenriro.controlleria.start.Phone
import com.fenriro.controlleria.utils.SharedPrefManager
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkingSiteTest {
    @Before
    fun launch() {
        Phone.startStubs()
        Phone.launch()
    }

    @Test
    fun chosenWorkingSiteIsStoredAndShown() {
        val home = Phone.signIn("operator@mail.example")!!
        assertEquals(listOf("Sede Centrale", "Palazzo delle Esposizioni", "Galleria Nord"), Phone.siteChoice())
        Phone.chooseSite("Palazzo delle Esposizioni")
        assertEquals("Palazzo delle Esposizioni", home.findViewById<TextView>(R.id.workingSiteLabel).text.toString())
        // The test expects the stored site's idezon to be 12 for the site chosen by name.
        assertEquals(12, SharedPrefManager.getInstance().getWorkingSite(home)?.idezon)
    }

    @Test
    fun unavailableGatewayOffersARetry() {
        // The outage lasts only through sign-in, so the retry click below reaches a working
        // gateway again.
        Phone.gateway.available = false
        Phone.signIn("operator@mail.example")
        assertTrue(Phone.app.getString(R.string.login_dialog_msg_retry) in dialogTexts())
        Phone.gateway.available = true
        shownDialog().click(R.id.btnForceRetry)
        // A successful retry lists the same three sites as a normal sign-in.
        assertEquals(3, Phone.siteChoice().size)
    }
}

/** Each gateway answer that leaves no site to choose ends in its error dialog, whose closing ends the session. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class WorkingSiteErrorTest(private val username: String, private val message: String) {
    @Test
    fun errorDialogEndsTheSession() {
        // There is no @Before here, so each case starts its own stubs and launch.
        Phone.startStubs()
        Phone.launch()
        Phone.signIn(username)
        // A message starting with "@" stands for the app's login_dialog_msg string, as in the
        // visitor case.
        val message = if (message.startsWith("@")) Phone.app.getString(R.string.login_dialog_msg) else message
        // The dialog texts serve as the failure message, so a mismatch shows what was displayed.
        assertTrue(dialogTexts().toString(), message in dialogTexts())
        shownDialog().click(R.id.btnCloseDialog)
        assertTrue(Phone.next() is AuthorizationManagementActivity)
    }

    companion object {
        /**
         * The runner needs a static method; name "{0}" labels each case by its user name.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun cases() = listOf(
            arrayOf("backoffice@mail.example",
                "Il server non ha restituito dati validi per poter procedere con la selezione della sede di lavoro"),
            arrayOf("depot.operator@mail.example", "Il server non ha restituito dati relativi alle sedi di lavoro"),
            arrayOf("annex.operator@mail.example",
                "I dati relativi alle sedi di lavoro, restituiti dal server, contengono nomi duplicati"),
            arrayOf("former.operator@mail.example", "Errore durante il recupero dei dati relativi alle sedi di lavoro"),
            arrayOf("visitor@mail.example", "@login_dialog_msg")
        )
    }
}
