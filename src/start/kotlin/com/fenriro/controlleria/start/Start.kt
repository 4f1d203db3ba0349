package com.fenriro.controlleria.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity, what: String) {
        val layout = activity.resources.getResourceEntryName(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).id.takeIf { it != View.NO_ID }
                ?: return println("${activity.javaClass.simpleName}: $what")
        )
        println("${activity.javaClass.simpleName} ($layout): $what")
    }

    @Test
    fun start() {
        Phone.startStubs()
        println("Stand-ins: ticket gateway at ${Phone.gateway.url}, sign-in service at ${Phone.signInService.url}")
        val username = System.getProperty("controlleria.user", "operator@mail.example")

        val login = Phone.launch()
        show(login, "sends the authorization request through AppAuth to the sign-in service")
        println("Browser: the operator signs in as $username")
        val home = Phone.signIn(username) ?: throw AssertionError("the sign-in did not come back to the app")
        println("${home.javaClass.simpleName}: exchanges the code for tokens, logs the operator into the gateway")
        val sites = Phone.waitFor("the working-site choice") { ShadowDialog.getLatestDialog() as? AlertDialog }
        val names = (0 until sites.listView.adapter.count).map { sites.listView.adapter.getItem(it).toString() }
        println("${home.javaClass.simpleName}: \"Seleziona la SEDE DI LAVORO\": $names")
        sites.listView.performItemClick(null, 0, 0)
        sites.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Phone.idle()
        println("${home.javaClass.simpleName}: working site ${home.findViewById<TextView>(R.id.workingSiteLabel).text}; home screen shows ${texts(home.findViewById(R.id.nav_altri_movimenti_bo))}")
        home.findViewById<View>(R.id.first).performClick()
        val scanner = Phone.next()
        show(scanner, "the camera preview is waiting for a QR ticket")
    }
}
