/*
 * Treats a null context or a missing connectivity service as offline.
 */
package com.fenriro.controlleria.utils

import android.content.Context
import android.net.ConnectivityManager

object Utils {

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A null activeNetworkInfo compares unequal to true, so it yields false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
