/*
 * Runs one of three lifecycle jobs chosen by the integer mode, and casts target and payload to
 * whatever that mode needs. Mode 0 detaches a Didomi event listener on destroy. Mode 1 flips a
 * configuration tracker's registered flag on resume and pause. Any mode other than 0 or 1 reads
 * restored state on create. Every callback branches on mode, so a mismatched target or payload
 * only fails, with a ClassCastException, when the matching event fires.
 */
package consent

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import configuration.ConfigurationTracker
import io.didomi.sdk.Didomi
import savedstate.SavedStateOwner
import state.RestoredStateHolder

/**
 * Lifecycle observer whose behaviour depends on [mode]:
 * 0 removes the listener held in [payload] from the Didomi instance of the [DidomiSdk] in [target] on destroy,
 * 1 toggles the [ConfigurationTracker] held in [payload] on resume and pause,
 * 2 stores the state saved under the key held in [payload] into the [RestoredStateHolder] in [target] on create.
 */
class ConsentLifecycleObserver(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
) : DefaultLifecycleObserver {

    /**
     * Fixes the mode at 1, with the context as target and the tracker as payload, the same order
     * onResume and onPause cast them back in.
     */
    constructor(
        configObserver: ConfigurationTracker,
        context: Context,
    ) : this(1, context, configObserver)

    override fun onCreate(owner: LifecycleOwner) {
        when (mode) {
            0 -> super.onCreate(owner)
            1 -> super.onCreate(owner)
            else -> {
                val holder = target as RestoredStateHolder
                // The owner must also be a SavedStateOwner and payload must be the String key; a
                // null result becomes an empty Bundle, so the holder never stores null.
                val bundle = (owner as SavedStateOwner).savedStateRegistry.consumeRestoredState(payload as String)
                holder.restoredState = bundle ?: Bundle()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (mode) {
            0 -> {
                // A null Didomi value in the state skips the removal.
                val didomi = (target as DidomiSdk).didomiState.value as Didomi?
                didomi?.removeEventListener(payload as DidomiEventListener2)
            }
            else -> return
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (mode) {
            0 -> super.onResume(owner)
            1 -> {
                super.onResume(owner)
                val configObserver = payload as ConfigurationTracker
                // The flag check makes a second resume without a pause do nothing, so
                // updateConfiguration runs only when the flag actually changes.
                if (!configObserver.isRegistered) {
                    configObserver.isRegistered = true
                    ConfigurationTracker.updateConfiguration(configObserver, (target as Context).resources.configuration)
                }
            }
            else -> super.onResume(owner)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (mode) {
            0 -> {}
            1 -> {
                val configObserver = payload as ConfigurationTracker
                // Mirrors onResume: a pause while already unregistered changes nothing and sends
                // no configuration update.
                if (configObserver.isRegistered) {
                    configObserver.isRegistered = false
                    ConfigurationTracker.updateConfiguration(configObserver, (target as Context).resources.configuration)
                }
            }
            else -> return
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {}
}
