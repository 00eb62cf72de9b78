package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

/**
 * Reads the active network's state from the system's connectivity service.
 */
object NetworkUtils {
    /** True when the active network can reach the internet; false without a connectivity service. */
    fun isConnected(context: Context): Boolean {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)
}
