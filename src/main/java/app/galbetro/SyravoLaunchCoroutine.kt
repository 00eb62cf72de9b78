/*
 * When launched, resolves the activity's view model and passes it, with a callback wrapping the
 * same activity, to the shared event-collection routine; the given scope goes unused.
 */
package app.galbetro

import callbacks.SyravoActivityCallback
import com.obnomex.feature.syravo.presentation.tv.SyravoActivity
import kotlinx.coroutines.CoroutineScope
import viewmodel.ViewModelEvents

/**
 * Starts collecting the syravo view model's events on behalf of [activity].
 */
class SyravoLaunchCoroutine(
    val activity: SyravoActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = activity
        val viewModel = activity.viewModelLazy.value
        ViewModelEvents.collectEvents(viewModel, SyravoActivityCallback(activity, 6))
    }
}
