/*
 * Suspends on the strategy callback's awaitToken, or returns at once if no callback is set.
 */
package app.iptv.headers

import com.obnomex.shared.common.feature.authentication.strategy.IptvHomeIdHeaderStrategy

internal class IptvHomeIdHeaderCoroutine(private val strategy: IptvHomeIdHeaderStrategy) {

    suspend fun run() {
        strategy.callback?.awaitToken()
    }
}
