/*
 * Answers connectivity questions by querying the platform ConnectivityManager, which the property
 * below fetches from the Application on every read. Wi-Fi state is checked first, and only then
 * the active network or the full list of networks.
 */
package app.network3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.network.ConnectivityTypeProvider

class AndroidConnectivity(val context: Application) : ConnectivityTypeProvider {

    override fun isActiveNetworkConnected() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    override fun isAnyNetworkConnected(): Boolean {
        val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        // Any non-null Wi-Fi entry decides the result, even when it reports disconnected, so other
        // networks are scanned only when no Wi-Fi info exists.
        if (wifiInfo != null) {
            return wifiInfo.isConnected
        }

        var isCon = false
        for (nw: Network in connectivityManager.allNetworks) {
            // A missing NetworkInfo counts as not connected.
            if (isCon || !(connectivityManager.getNetworkInfo(nw)?.isConnected ?: false)) {
                continue
            }

            isCon = true
        }

        return isCon
    }

    /**
     * Wi-Fi takes priority; any other connected active network, even a non-cellular one, is
     * labelled cellular.
     */
    override fun getConnectionType() = when {
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true -> {
            "wifi"
        }
        isActiveNetworkConnected() -> {
            "cellular"
        }
        else -> {
            "none"
        }
    }

    val connectivityManager: ConnectivityManager
        get() = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
}
