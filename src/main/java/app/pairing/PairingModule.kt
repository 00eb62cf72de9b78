/*
 * A Toothpick module mapping the three pairing repository interfaces to concrete classes, so that
 * injecting PairingRepository, the token refresh interval repository or the latest paired uid
 * repository yields the bound implementation. All bindings are registered in init, when the module
 * is created.
 */
package app.pairing

import com.obnomex.feature.pairing.data.tv.repository.ConfigPairingTokenRefreshIntervalRepository
import com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl
import com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository
import com.obnomex.feature.pairing.domain.tv.repository.LatestPairedUidRepository
import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import com.obnomex.feature.pairing.domain.tv.repository.PairingTokenRefreshIntervalRepository
import toothpick.config.Module

class PairingModule : Module() {
    init {
        bind(PairingRepository::class.java).to(PairingRepositoryImpl::class.java)

        bind(PairingTokenRefreshIntervalRepository::class.java).to(ConfigPairingTokenRefreshIntervalRepository::class.java)

        bind(LatestPairedUidRepository::class.java).to(SharedPrefsLatestPairedUidRepository::class.java)
    }
}
