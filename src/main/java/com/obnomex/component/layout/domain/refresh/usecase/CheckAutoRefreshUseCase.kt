package com.obnomex.component.layout.domain.refresh.usecase

import app.time.Duration2
import com.obnomex.utils.time.ElapsedRealtime
import javax.inject.Inject

/**
 * Tells whether a layout screen that starts again should reload its layout.
 */
class CheckAutoRefreshUseCase @Inject constructor(
    private val elapsedRealtime: ElapsedRealtime,
) {
    enum class State {
        LOADING,
        ERROR,
        CONTENT,
    }

    /**
     * A loading screen is left alone and a failed one is reloaded. Content is reloaded when it has
     * no usable timestamp ([contentTimestamp] null, it predates the last invalidation) or when it
     * is older than a finite [autoRefreshDelay].
     */
    fun execute(autoRefreshDelay: Duration2?, contentTimestamp: Long?, state: State): Boolean = when (state) {
        State.LOADING -> false
        State.ERROR -> true
        State.CONTENT -> contentTimestamp == null ||
            (autoRefreshDelay is Duration2.Finite &&
                elapsedRealtime() - contentTimestamp >= autoRefreshDelay.timeUnit.toMillis(autoRefreshDelay.amount))
    }
}
