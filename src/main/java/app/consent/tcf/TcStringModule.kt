/*
 * Registers TcStringManager as a singleton, then serves TcStringRepository and TcStringProvider
 * through ScopedInstanceProvider instances built from appScope and TcStringManager's class.
 */
package app.consent.tcf

import com.obnomex.plugin.consent.tcf.utils.repository.TcStringManager
import consent.tcf.TcStringProvider
import consent.tcf.TcStringRepository
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import toothpick.Scope
import toothpick.config.Module

class TcStringModule(appScope: Scope) : Module() {

    init {
        bind(TcStringManager::class.java)
            .singleton()
        // Both interfaces point at TcStringManager, so callers of either reach the same manager
        // whenever appScope holds that singleton.
        bind(TcStringRepository::class.java)
            .toProviderInstance(ScopedInstanceProvider(appScope, TcStringManager::class.java))
        bind(TcStringProvider::class.java)
            .toProviderInstance(ScopedInstanceProvider(appScope, TcStringManager::class.java))
    }
}
