package analytics

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl
import java.util.Optional
import kotlinx.coroutines.flow.FlowCollector

internal object FlowFallbackContinuation {

    // Fallback value when the consent flow fails
    suspend fun emitFalse(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }

    // Fallback value when the session id flow fails
    suspend fun emitEmpty(collector: FlowCollector<Optional<Long>>) {
        collector.emit(Optional.empty())
    }

    // Reloads the configuration
    suspend fun reloadConfig(configLoader: ConfigLoaderImpl) {
        configLoader.loadConfig()
    }

}
