/*
 * Keeps the user name, gateway token and working site in one private preferences file. Each call
 * reads that file through the context it is given. The working site is stored as Gson JSON and
 * rebuilt into a ValiditaSpaziale on read. One shared instance is created eagerly.
 */
package com.fenriro.controlleria.utils

import android.content.Context
import com.fenriro.controlleria.data.User
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.ValiditaSpaziale
import com.google.gson.Gson

/**
 * The app's preferences: the signed-in user name, the gateway token and the chosen working site.
 */
class SharedPrefManager private constructor() {

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun storePreferredLoggedUserName(context: Context, userName: String?) {
        // Passing null to putString removes the key, so the getter then returns null.
        prefs(context).edit().putString(KEY_PREFERRED_USER_NAME, userName).apply()
    }

    fun getPreferredLoggedUserName(context: Context): String? =
        prefs(context).getString(KEY_PREFERRED_USER_NAME, null)

    fun saveLoginRAToken(context: Context, token: String?) {
        prefs(context).edit().putString(KEY_LOGINRA_TOKEN, token).apply()
    }

    fun storeWorkingSite(context: Context, workingSite: ValiditaSpaziale) {
        // The object is serialized with Gson, so getWorkingSite returns an equal copy, not the
        // same instance.
        prefs(context).edit().putString(KEY_WORKING_SITE, Gson().toJson(workingSite)).apply()
    }

    fun getWorkingSite(context: Context): ValiditaSpaziale? =
        prefs(context).getString(KEY_WORKING_SITE, null)?.let {
            // A stored value that Gson cannot parse throws here instead of returning null.
            Gson().fromJson(it, ValiditaSpaziale::class.java)
        }

    /** The museum of the operator logged into the gateway. */
    fun getIdMuseo(): String? = User.getView()?.account?.idemuseo

    companion object {
        private const val PREFS_NAME = "controlleria"
        private const val KEY_PREFERRED_USER_NAME = "preferredLoggedUserName"
        private const val KEY_LOGINRA_TOKEN = "loginRAToken"
        private const val KEY_WORKING_SITE = "workingSite"

        private val instance = SharedPrefManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
