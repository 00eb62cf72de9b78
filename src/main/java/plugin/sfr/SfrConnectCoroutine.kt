/*
 * Lets the suspending run() invoke the wrapped SfrConnect, so callers can start the connect step
 * from a coroutine.
 */
package plugin.sfr

import com.obnomex.plugin.sfr.feature.authentication.SfrConnect

class SfrConnectCoroutine(
    private val connect: SfrConnect
) {
    suspend fun run() {
        connect()
    }
}
