/*
 * Tracks whether the device is online and lets coroutines wait until it is. The state starts from
 * NetworkUtils.isConnected and is read from it again whenever the registered network callback
 * reports a network lost or available. The observable delegate then notifies listeners only when
 * the value actually flips. waitUntilConnected adds a one-shot listener to the same shared set,
 * and that listener removes itself on the first true value or on cancellation.
 */
package com.obnomex.shared.common.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import app.network.ConnectivityChecker
import app.network.NetworkUtils
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidConnectivityChecker @Inject constructor(val context: Context) : ConnectivityChecker {

    /**
     * Snapshot iteration lets a listener remove itself during notification without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArraySet<(Boolean) -> Unit>()

    private var connected: Boolean by Delegates.observable(NetworkUtils.isConnected(context)) { _, oldState, newState ->
        if (oldState != newState) {
            listeners.forEach { listener ->
                if (listeners.contains(listener))
                    listener.invoke(newState)
            }
        }
    }

    init {
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!.registerNetworkCallback(
            NetworkRequest.Builder().apply {
                addTransportType(3)
                addTransportType(1)
                addTransportType(0)
                addTransportType(2)
            }.build(),
            ConnectivityCallback()
        )
    }

    override fun isConnected(): Boolean = connected

    override fun isOffline(): Boolean = !connected

    override suspend fun waitUntilConnected() {
        // Fast path: no listener is registered when already online.
        if (connected) return
        suspendCancellableCoroutine { continuation ->
            // Whichever of the callback and the re-check below removes the listener first resumes.
            val listener = object : (Boolean) -> Unit {
                override fun invoke(isConnected: Boolean) {
                    if (isConnected && listeners.remove(this)) continuation.resume(Unit)
                }
            }
            listeners.add(listener)
            continuation.invokeOnCancellation { listeners.remove(listener) }
            // The state may have flipped before the listener was added.
            listener.invoke(connected)
        }
    }

    private fun updateConnected() {
        // Ignores which network changed and reads the overall state again, so the stored value is
        // whatever NetworkUtils reports at callback time.
        connected = NetworkUtils.isConnected(context)
    }

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) = updateConnected()
        override fun onAvailable(network: Network) = updateConnected()
    }
}
