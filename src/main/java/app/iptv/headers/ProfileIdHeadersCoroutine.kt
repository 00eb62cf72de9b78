/*
 * Gets a channel from the strategy's profile-store supplier and collects it with a
 * SwitchingCollector built from the strategy and 4.
 */
package app.iptv.headers

import app.collect.SwitchingCollector
import com.obnomex.shared.common.feature.authentication.strategy.ProfileIdHeadersStrategy

internal class ProfileIdHeadersCoroutine(private val strategy: ProfileIdHeadersStrategy) {

    suspend fun run() {
        val channel = strategy.profileStoreSupplier.get()
        channel.collect(SwitchingCollector(strategy, 4))
    }
}
