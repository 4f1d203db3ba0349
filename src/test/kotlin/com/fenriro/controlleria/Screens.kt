package com.fenriro.controlleria

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.fenriro.controlleria.start.Phone
import org.robolectric.shadows.ShadowDialog

/** The dialog on screen, once one shows. */
fun shownDialog(): Dialog = Phone.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

/**
 * This needs a dialog with a window. The !! fails the test otherwise.
 */
fun dialogTexts(): List<String> = Phone.texts(shownDialog().window!!.decorView)

fun Dialog.click(id: Int) {
    findViewById<View>(id).performClick()
    // Idling after the click lets the work it starts finish before the next check.
    Phone.idle()
}

/** Signs [username] in from the app's start, picks the working site and taps the home screen's scan button. */
fun openScanner(username: String = "operator@mail.example", site: String = "Sede Centrale"): Pair<Activity, Activity> {
    // Each call starts from launch. The pair returned is home and the activity its scan button
    // opened.
    Phone.launch()
    val home = Phone.signIn(username)!!
    Phone.siteChoice()
    Phone.chooseSite(site)
    home.findViewById<View>(R.id.first).performClick()
    return home to Phone.next()
}
