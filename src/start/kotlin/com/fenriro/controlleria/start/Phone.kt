package com.fenriro.controlleria.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.budiyev.android.codescanner.CodeScanner
import com.fenriro.controlleria.legacy.login.Configuration
import com.fenriro.controlleria.stubs.GatewayStub
import com.fenriro.controlleria.stubs.SignInStub
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Plays, under Robolectric, the parts of a phone that the app does not hold: the launcher, the system starting
 * activities and handing results back, the browser, the user at the sign-in form, and the camera. It also starts
 * the stand-ins in stubs/ and points the app's settings at them.
 */
object Phone {
    private const val BROWSER_PACKAGE = "org.example.browser"

    lateinit var gateway: GatewayStub
        private set
    lateinit var signInService: SignInStub
        private set

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts fresh stand-ins and points the gateway and sign-in settings at them. */
    fun startStubs() {
        if (::gateway.isInitialized) gateway.stop()
        if (::signInService.isInitialized) signInService.stop()
        gateway = GatewayStub()
        signInService = SignInStub()
        System.setProperty("controlleria.gateway.url", gateway.url)
        System.setProperty(Configuration.SIGNIN_URL_SETTING, signInService.url)
    }

    /** Taps the app's icon: the activity that the manifest names as launcher, found as a launcher finds it. */
    fun launch(): Activity {
        controllers.clear()
        installBrowser()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        return start(launcher.setClassName(info.packageName, info.name))
    }

    private fun installBrowser() {
        val packageManager = shadowOf(app.packageManager)
        val browser = ComponentName(BROWSER_PACKAGE, "$BROWSER_PACKAGE.BrowserActivity")
        @Suppress("DEPRECATION")
        packageManager.installPackage(PackageInfo().apply {
            packageName = BROWSER_PACKAGE
            signatures = arrayOf(Signature("0102"))
            applicationInfo = ApplicationInfo().apply { packageName = BROWSER_PACKAGE }
        })
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Starts an activity for the intent as the system does: a running one gets it as a new intent when the intent
     * is single-top, and is replaced by a new one when the intent clears the top.
     */
    fun start(intent: Intent): Activity {
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val running = controllers.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            running.pause().newIntent(intent).resume()
            idle()
            return running.get()
        }
        if (running != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            running.get().finish()
            running.pause().stop().destroy()
        }
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** The intent of the activity that the app asked to start last. */
    fun requested(): Intent = shadowOf(app).nextStartedActivity.also { shadowOf(app).clearNextStartedActivities() }
        ?: throw AssertionError("the app started no activity")

    /** Starts the activity that the app asked for last. */
    fun next(): Activity = start(requested())

    /** Waits until the app asks for an activity ([what]), then starts it. */
    fun awaitNext(what: String): Activity {
        waitFor(what) { shadowOf(app).peekNextStartedActivity() }
        return next()
    }

    /**
     * Plays the browser on the page that the app opened last: the user signs in as [username] (or, when null,
     * declines, or has nothing to enter). Returns where the page sends the browser back to.
     */
    fun visit(username: String?): Uri {
        val page = requested()
        check(page.`package` == BROWSER_PACKAGE) { "not a browser page: $page" }
        var url = page.data.toString()
        if (username != null) url += "&username=" + URLEncoder.encode(username, Charsets.UTF_8)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location")).also { connection.disconnect() }
    }

    /**
     * Follows a link from the browser back into the app. Returns the app activity that it led to, or null where
     * AppAuth's activity ended with a result for the activity that asked for it.
     */
    fun follow(link: Uri): Activity? {
        start(Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE))
        next() // the redirect receiver hands the answer to AppAuth's activity
        return shadowOf(app).peekNextStartedActivity()?.let { next() }
    }

    fun browse(username: String?): Activity? = follow(visit(username))

    /** Once launched, through the sign-in form as [username]: the activity that the app shows afterwards. */
    fun signIn(username: String?): Activity? {
        awaitNext("the sign-in page") // AppAuth's activity opens the browser
        return browse(username)
    }

    /** The names offered by the home screen's working-site choice, once it shows. */
    fun siteChoice(): List<String> {
        val dialog = waitFor("the working-site choice") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView != null }
        }
        return (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
    }

    /** Picks the working site [name] and proceeds. */
    fun chooseSite(name: String) {
        val names = siteChoice()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, names.indexOf(name), 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Hands the result of the activity that finished last with one to [caller], which started it for a result. */
    fun returnResult(caller: Activity) {
        val finished = controllers.last {
            it.get().isFinishing && shadowOf(it.get()).run { resultCode != Activity.RESULT_CANCELED || resultIntent != null }
        }
        controllers.remove(finished)
        val activity = shadowOf(finished.get())
        shadowOf(caller).receiveResult(finished.intent, activity.resultCode, activity.resultIntent)
        idle()
    }

    /** Plays the camera: holds the QR code of [text] in front of it. */
    fun showToCamera(text: String): Boolean {
        val size = 240
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) 0xFF000000.toInt() else -1 }
        return CodeScanner.showToCamera(size, size, pixels).also { idle() }
    }

    /** The texts that [view] shows, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until [condition] holds, while the app's background work goes on. */
    fun <T> waitFor(what: String, condition: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            condition()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
