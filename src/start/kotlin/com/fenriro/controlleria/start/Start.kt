/*
 * Runs one JUnit test under Robolectric that walks the app from launch to a scanned ticket through
 * Phone. It prints each screen's behaviour, and the process exit code reflects the outcome. Any
 * step that cannot proceed fails the test with an assertion or exception. main prints the failure
 * traces.
 */
package com.fenriro.controlleria.start

import android.view.View
import android.widget.TextView
import com.fenriro.controlleria.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * The README's start: starts the stand-ins in stubs/ and, under Robolectric, the app as a phone would, from the
 * launcher through the sign-in and the working-site choice to the camera scanner, printing what each screen does.
 */
fun main() {
    // JUnitCore runs the class in-process. Exit code 0 means every test passed, 1 means at least
    // one failed.
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Phone.startStubs()
        println("Stand-ins: ticket gateway at ${Phone.gateway.url}, sign-in service at ${Phone.signInService.url}")
        // Sent to the sign-in form as the username query parameter.
        val username = "operator@mail.example"

        val login = Phone.launch()
        println("Launcher: ${login.javaClass.name} (layout activity_login_legacy) sends the authorization request through AppAuth to the sign-in service")
        println("Browser: the operator signs in as $username")
        // A null result means the browser flow produced no app activity.
        val home = Phone.signIn(username) ?: throw AssertionError("the sign-in did not come back to the app")
        println("${home.javaClass.simpleName}: exchanges the code for tokens, logs the operator into the gateway")
        val names = Phone.siteChoice()
        println("${home.javaClass.simpleName}: \"Seleziona la SEDE DI LAVORO\": $names")
        // first throws NoSuchElementException if the dialog offers no sites.
        Phone.chooseSite(names.first())
        println("${home.javaClass.simpleName}: working site ${home.findViewById<TextView>(R.id.workingSiteLabel).text}; home screen shows ${Phone.texts(home.findViewById(R.id.nav_altri_movimenti_bo))}")
        home.findViewById<View>(R.id.first).performClick()
        // The click must have requested an activity, otherwise requested throws AssertionError.
        val scanner = Phone.next()
        println("${scanner.javaClass.simpleName}: the camera preview waits for a QR ticket; the camera is shown ticket $TICKET")
        Phone.showToCamera(TICKET)
        // Waits up to 15 seconds for a showing dialog before failing.
        val ticket = Phone.waitFor("the ticket dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        println("${scanner.javaClass.simpleName}: ticket dialog ${Phone.texts(ticket.window!!.decorView)}")
    }

    companion object {
        /**
         * Encoded as a QR frame and decoded by the running scanner preview.
         */
        const val TICKET = "CTRL-2026-000123"
    }
}
