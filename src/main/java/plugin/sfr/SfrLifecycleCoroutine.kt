/*
 * Repeats the SFR connect step whenever the whole app process comes back to the foreground, using
 * the process-wide lifecycle.
 */
package plugin.sfr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.plugin.sfr.feature.authentication.SfrConnect

class SfrLifecycleCoroutine(
    private val sfrConnect: SfrConnect
) {

    suspend fun run() {
        ProcessLifecycleOwner.get()
            .repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SfrConnectCoroutine(sfrConnect).run()
            }
    }
}
