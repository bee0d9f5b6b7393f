/*
 * Reports whether the active network both claims internet access and has been validated by the
 * system.
 */
package app.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun ConnectivityManager.hasValidatedInternet(): Boolean {
    val capabilities = getNetworkCapabilities(activeNetwork)
    // If no capabilities are returned, the result is false.
    return capabilities?.run {
        hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    } ?: false
}
