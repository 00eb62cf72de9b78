/*
 * Walks a layout's background actions in order. For each action whose target is
 * Target.App.ConsentOverride, it runs the consent-override handler; other targets are skipped, and
 * a null action list does nothing. Handler errors are swallowed so one failed action does not stop
 * the rest, but cancellation still propagates.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import app.layout5.BackgroundActionHandler
import app.layout5.HandleBackgroundActionsUseCase
import com.obnomex.component.layout.domain.core.model.Target
import java.util.concurrent.CancellationException
import javax.inject.Inject
import content.metadata.Layout

class DidomiHandleBackgroundActionsUseCase @Inject constructor(
    consentOverrideHandler: ConsentOverrideBackgroundActionHandler,
) : HandleBackgroundActionsUseCase {

    /**
     * A list with one element: firstOrNull returns that handler, or null if the list were empty,
     * which would skip the action.
     */
    private val consentOverrideHandlers: List<BackgroundActionHandler> = listOf(consentOverrideHandler)

    override suspend fun handleBackgroundActions(layout: Layout) {
        // Actions run one after another, and each suspends until its override finishes.
        layout.backgroundActions?.forEach { backgroundAction ->
            when (backgroundAction.target) {
                is Target.App.ConsentOverride -> consentOverrideHandlers.firstOrNull()
                else -> null
            }?.run {
                try {
                    runConsentOverride()
                } catch (t: Throwable) {
                    // Cancellation is rethrown so the loop stops instead of moving on to the next
                    // action.
                    if (t is CancellationException) throw t

                    // nothing to do
                }
            }
        }
    }
}
