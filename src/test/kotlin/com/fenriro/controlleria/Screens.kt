package com.fenriro.controlleria

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenriro.controlleria.start.Phone
import org.robolectric.shadows.ShadowDialog

/** The dialog on screen, once one shows. */
fun shownDialog(): Dialog = Phone.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

/** The texts that [view] shows. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.filter { it.isShown }.flatMap(::texts)
    else -> emptyList()
}

fun dialogTexts(): List<String> = texts(shownDialog().window!!.decorView)

fun Dialog.click(id: Int) {
    findViewById<View>(id).performClick()
    Phone.idle()
}

/** Signs [username] in from the app's start, picks the working site and taps the home screen's scan button. */
fun openScanner(username: String = "operator@mail.example", site: String = "Sede Centrale"): Pair<Activity, Activity> {
    Phone.launch()
    val home = Phone.signIn(username)!!
    Phone.siteChoice()
    Phone.chooseSite(site)
    home.findViewById<View>(R.id.first).performClick()
    return home to Phone.next()
}
