package app.config.filter

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.state.ConfigStateStore

import com.obnomex.component.config.domain.Config
import io.reactivex.rxjava3.functions.Predicate

/**
 * Predicate accepting a [Config] whose [ConfigStateStore] holds a config state.
 */
internal object ConfigValuePredicate : Predicate<Config> {
    /**
     * Checks whether the [Config] has a config state present.
     */
    override fun test(config: Config): Boolean {
        val configImpl = config as ConfigImpl
        // Both casts throw for other implementations. A null holder state or a null configState
        // makes the test fail.
        val state = (configImpl.configStateSupplier as ConfigStateStore).store.value
        return state?.configState != null
    }
}
