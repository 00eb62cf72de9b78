package app.search3

import com.obnomex.feature.search.presentation.tv.SearchFragment
import kotlinx.coroutines.delay

/**
 * Refreshes the search hint after two seconds.
 */
suspend fun SearchFragment.SearchHint (): Unit {
    // If the coroutine is cancelled during the delay, the hint is not refreshed.
    delay(2_000L)

    this@SearchHint.refreshSearchHint()
}
