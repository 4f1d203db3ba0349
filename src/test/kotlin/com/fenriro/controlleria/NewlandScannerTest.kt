/*
 * Runs the scanner flow on a device reported as a Newland NLS-NFT10. There openScanner yields
 * NewlandNft10PilotProScannerActivity, and codes arrive as the broadcast that scan sends rather
 * than from the camera. Outcomes are read from the txtQrScannedCode banner and the shown dialog.
 */
package com.fenriro.controlleria

import android.content.Intent
import android.widget.TextView
import com.fenriro.controlleria.start.Phone
import com.fenriro.controlleria.ui.home.activity.scanner.NewlandNft10PilotProScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class NewlandScannerTest {
    private lateinit var scanner: NewlandNft10PilotProScannerActivity

    private val banner get() = scanner.findViewById<TextView>(R.id.txtQrScannedCode).text.toString()

    /**
     * Manufacturer and model are set before openScanner; the cast throws ClassCastException if any
     * other activity opens. The banner must start on its waiting text.
     */
    @Before
    fun openScannerOnAnNft10() {
        Phone.startStubs()
        ShadowBuild.setManufacturer("Newland")
        ShadowBuild.setModel("NLS-NFT10")
        scanner = openScanner().second as NewlandNft10PilotProScannerActivity
        assertEquals("IN ATTESA DI UN BIGLIETTO", banner)
    }

    /** Plays the device's scanner reading [code]. */
    private fun scan(code: String) {
        // The code travels in the SCAN_BARCODE1 extra with SCAN_STATE "ok"; idle() then runs the
        // main looper so the broadcast is delivered.
        Phone.app.sendBroadcast(
            Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", code)
        )
        Phone.idle()
    }

    /**
     * The ticket is checked in once the banner reads the registered text, after which the
     * gateway's accessi for the ticket holds an entry at 11.
     */
    @Test
    fun scannedTicketIsValidatedAndCheckedIn() {
        scan(CameraScannerTest.VALID)
        assertEquals(listOf("Intero", "Percorso completo"), Phone.waitFor("the ticket") { dialogTexts().take(2) })
        shownDialog().click(R.id.btnForceCheckIn)
        Phone.waitFor("the check-in") { banner == "INGRESSO REGISTRATO" }
        assertNotNull(Phone.gateway.data.tickets.first { it.qrCode == CameraScannerTest.VALID }.accessi[11])
    }

    @Test
    fun unknownTicketShowsTheValidationErrorBanner() {
        scan("CTRL-2026-999999")
        // Waiting for the "903" prefix first lets the validation call finish before the full
        // banner and dialog text are compared.
        Phone.waitFor("the error") { banner.startsWith("903") }
        assertEquals("903\n\nBIGLIETTO NON VERIFICATO", banner)
        assertEquals("Biglietto non verificato", shownDialog().findViewById<TextView>(R.id.error_field).text)
    }

    @Test
    fun secondCheckInAtTheSameSiteIsRefused() {
        scan(CameraScannerTest.USED_HERE)
        Phone.waitFor("the ticket") { dialogTexts().firstOrNull() == "Ridotto" }
        shownDialog().click(R.id.btnForceCheckIn)
        // Waiting for the "CEA" prefix lets the check-in answer arrive; the banner then carries
        // code 92 above its message.
        Phone.waitFor("the refusal") { banner.startsWith("CEA") }
        assertEquals("CEA - CODE: 92\n\nBIGLIETTO GIÀ UTILIZZATO IN QUESTA SEDE", banner)
    }

    /**
     * Tokens expire before the scan, so "Intero" appears only after a fresh login and a repeated
     * validation.
     */
    @Test
    fun expiredTokenLogsInAgainAndRetries() {
        Phone.gateway.expireTokens()
        scan(CameraScannerTest.VALID)
        assertTrue(Phone.waitFor("the ticket") { dialogTexts().firstOrNull() == "Intero" })
    }
}
