/*
 * Passes system trim and low-memory callbacks to both memory caches of the image loader. The
 * loader is held only through a weak reference. Init chooses a NetworkShutdownGate when
 * observation is enabled, a ConnectivityManager exists and ACCESS_NETWORK_STATE is granted;
 * otherwise it chooses an EnabledShutdownHook, and isOnline starts from its isEnabled. Once the
 * loader has been cleared, the next configuration or trim callback calls shutdown.
 */
package app.image2

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import imageloading.ImageLoader
import lifecycle.EnabledShutdownHook
import lifecycle.NetworkListener
import lifecycle.NetworkShutdownGate
import lifecycle.ShutdownGate
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listen for various memory-related system callbacks which may be invoked
 * by the framework.
 */
internal class SystemCallbacks(
    imageLoader: ImageLoader,
    private val appContext: Context,

    /** Listen for changes in the network connectivity state. */
    enableNetworkObserver: Boolean
) : ComponentCallbacks2, NetworkListener {

    /**
     * Volatile so that a write on one thread is seen by readers on other threads.
     */
    @Volatile
    var isOnline: Boolean

    private val imageLoaderRef = WeakReference(imageLoader)
    private val networkObserver: ShutdownGate
    private val isShutdown = AtomicBoolean(false)

    init {
        networkObserver = if (enableNetworkObserver) {
            // Create a network observer only if the required permissions are granted.
            val connectivityManager = appContext.getSystemService<ConnectivityManager>()
            if (connectivityManager != null && ContextCompat.checkSelfPermission(appContext, ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Any exception while building the gate falls back to EnabledShutdownHook, so init
                // still completes.
                try {
                    NetworkShutdownGate(connectivityManager, this)
                } catch (e: Exception) {
                    EnabledShutdownHook()
                }
            } else {
                EnabledShutdownHook() // No connectivity service or permission is not granted.
            }
        } else {
            // Network observation is disabled.
            EnabledShutdownHook()
        }

        isOnline = networkObserver.isEnabled
    }

    fun shutdown() {
        // getAndSet lets only the first call through, so unregistering and the observer shutdown
        // run once, even under concurrent calls.
        if (isShutdown.getAndSet(true)) return
        appContext.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoaderRef.get() == null) shutdown()
    }

    /**
     * Low memory is handled as the most severe trim level.
     */
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onTrimMemory(level: Int) {
        imageLoaderRef.get()?.let { imageLoader ->
            imageLoader.memoryCacheLazy?.value?.apply {
                primary.trim(level)
                secondary.trim(level)
            }
            // Returning Unit keeps the let result non-null, so shutdown runs only when the loader
            // reference is gone, not when the cache is absent.
            Unit
        } ?: shutdown()
    }
}
