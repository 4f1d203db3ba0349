/*
 * Checks that the app's launcher entry, resolved as a launcher resolves it, opens LoginActivity
 * with its layout in place.
 */
package com.fenriro.controlleria

import android.view.View
import com.fenriro.controlleria.legacy.login.LoginActivity
import com.fenriro.controlleria.start.Phone
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * startStubs runs before launch so the gateway and sign-in settings point at running services
     * when the app starts.
     */
    @Test
    fun launcherActivityStartsWithItsLayout() {
        Phone.startStubs()
        val activity = Phone.launch()
        assertTrue(activity is LoginActivity)
        assertNotNull(activity.findViewById<View>(R.id.splash_app_image))
    }
}
