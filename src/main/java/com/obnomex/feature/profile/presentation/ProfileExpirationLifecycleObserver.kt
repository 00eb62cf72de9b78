/*
 * Sends the user to the login deep link when the app comes back to the foreground after staying
 * paused longer than a configured number of seconds. onPause records a monotonic timestamp, and
 * the next onStart measures the gap from it and then clears it.
 */
package com.obnomex.feature.profile.presentation

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.time.ElapsedRealtime
import com.obnomex.component.urilauncher.UriLauncher
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class ProfileExpirationLifecycleObserver @Inject constructor(
    private val context: Context,
    private val config: Config,
    private val profileStoreSupplier: ProfileStoreSupplier,
    private val deepLinkCreator: DeepLinkCreator,
    elapsedRealtime: ElapsedRealtime,
    private val uriLauncher: UriLauncher
) : DefaultLifecycleObserver {
    /**
     * Zero means no pause was recorded, so an onStart without a preceding onPause does not run the
     * check.
     */
    private var pausedAtMillis: Long = 0L

    override fun onStart(owner: LifecycleOwner) {
        if (profileStoreSupplier.getProfileId() != "" && pausedAtMillis != 0L) {
            val profileExpirationDelay = config.getLong(-1L, "profileExpirationInSec")

            val elapsedTime = TimeUnit.SECONDS.convert(SystemClock.elapsedRealtime() - pausedAtMillis, TimeUnit.MILLISECONDS)
            // The check is 0 <= delay < elapsed, so a negative delay never matches. With a delay
            // of 60, an elapsed 61 s opens login and an elapsed 60 s does not.
            if (profileExpirationDelay in 0..<elapsedTime) {
                val callbackUri = deepLinkCreator.loginUri()
                // When the launcher cannot open the login URI, it falls back to opening the same
                // URI in a web view.
                if (!uriLauncher.openUri(context, callbackUri)) uriLauncher.openUriInWebView(context, callbackUri, true)
            }
        }
        // Reset until the next onPause
        pausedAtMillis = 0L
    }

    override fun onPause(owner: LifecycleOwner) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // background time is measured correctly.
        pausedAtMillis = SystemClock.elapsedRealtime()
    }

}
