package util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The kind of network the device is on, as the heartbeat sessions send it for connType, with the
 * names and tests of app.network3.AndroidConnectivity.getConnectionType: "wifi" when Wi-Fi is
 * connected (or, on a device without Wi-Fi, any network is), "cellular" when only the active
 * network is, else "none".
 */
fun Context.platformName(): String {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    val anyConnected = wifiInfo?.isConnected
        ?: connectivityManager.allNetworks.any { connectivityManager.getNetworkInfo(it)?.isConnected ?: false }
    return when {
        anyConnected -> "wifi"
        connectivityManager.activeNetworkInfo?.isConnected ?: false -> "cellular"
        else -> "none"
    }
}
