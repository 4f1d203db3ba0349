/*
 * Drives the camera scanner end to end. Each test signs in, picks a site and opens the scanner
 * through openScanner, then holds a QR code to the camera. It reads the dialog the app shows and,
 * for check-ins, the tickets held by Phone.gateway. @Before gives every test fresh services.
 */
package com.fenriro.controlleria

import android.widget.TextView
import com.fenriro.controlleria.start.Phone
import com.fenriro.controlleria.ui.home.activity.scanner.ScannerActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraScannerTest {
    @Before
    fun stubs() = Phone.startStubs()

    private fun string(id: Int) = Phone.app.getString(id)

    /**
     * The first six visible dialog texts must match in layout order; take(6) ignores any that
     * follow.
     */
    @Test
    fun scannedTicketIsValidatedAndShown() {
        openScanner()
        assertTrue(Phone.showToCamera(VALID))
        assertEquals(
            listOf("Intero", "Percorso completo", "10:00 - 11:00", "10/12/2026 ", "Marco", "Rossi"),
            dialogTexts().take(6)
        )
    }

    /**
     * Waiting for the valid-ticket message lets the background check-in finish before the
     * gateway's accessi for the ticket is read at 11.
     */
    @Test
    fun validatedTicketIsCheckedIn() {
        openScanner()
        Phone.showToCamera(VALID)
        shownDialog().click(R.id.btnForceCheckIn)
        assertTrue(Phone.waitFor("the check-in") { string(R.string.dialog_msg_ticket_valid_msg) in dialogTexts() })
        assertNotNull(Phone.gateway.data.tickets.first { it.qrCode == VALID }.accessi[11])
    }

    @Test
    fun unknownTicketShowsTheInvalidTicketMessage() {
        openScanner()
        Phone.showToCamera("CTRL-2026-999999")
        assertEquals(string(R.string.error_code_91), shownDialog().findViewById<TextView>(R.id.error_field).text)
    }

    /**
     * Adding a string property to the ticket's detail gives the answer a shape the app does not
     * accept, so the generic validation error appears.
     */
    @Test
    fun ticketAnswerOfAnotherShapeShowsTheValidationError() {
        openScanner()
        Phone.gateway.data.tickets.first { it.qrCode == VALID }.dettaglio.addProperty("listaFasceOrarieAlternative", "nessuna")
        Phone.showToCamera(VALID)
        assertEquals(string(R.string.dialog_msg_generic_error_validation), shownDialog().findViewById<TextView>(R.id.error_field).text)
    }

    /**
     * The shown ticket already lists a "Sede Centrale:" line. The refusal text is read once
     * error_field exists and must be the error_code_92 string.
     */
    @Test
    fun secondCheckInAtTheSameSiteIsRefused() {
        openScanner()
        Phone.showToCamera(USED_HERE)
        assertTrue(dialogTexts().any { it.startsWith("Sede Centrale:") })
        shownDialog().click(R.id.btnForceCheckIn)
        val refusal = Phone.waitFor("the refusal") { shownDialog().findViewById<TextView>(R.id.error_field)?.text }
        assertEquals(string(R.string.error_code_92), refusal.toString())
    }

    /**
     * With expired tokens, the ticket shows only after the app logs in again and repeats
     * validation.
     */
    @Test
    fun expiredTokenLogsInAgainAndRetries() {
        openScanner()
        Phone.gateway.expireTokens()
        Phone.showToCamera(VALID)
        assertEquals("Intero", Phone.waitFor("the ticket") { dialogTexts().firstOrNull() })
    }

    /**
     * Removing the operator the scanner logs in as makes the re-login fail. Closing the auth error
     * dialog finishes the scanner with LOGOUT_CODE, and handing that result to home starts
     * AppAuth's activity.
     */
    @Test
    fun failedReLoginEndsTheSessionOnTheHomeScreen() {
        val (home, scanner) = openScanner()
        Phone.gateway.expireTokens()
        Phone.gateway.data.operators.removeIf { it.email == "scanner.user@mail.example" }
        Phone.showToCamera(VALID)
        assertTrue(string(R.string.dialog_msg_auth_error) in dialogTexts())
        shownDialog().click(R.id.btnCloseDialog)
        assertEquals(ScannerActivity.LOGOUT_CODE, shadowOf(scanner).resultCode)
        Phone.returnResult(home)
        assertTrue(Phone.next() is AuthorizationManagementActivity)
    }

    companion object {
        const val VALID = "CTRL-2026-000123"
        const val USED_HERE = "CTRL-2026-000456"
    }
}
