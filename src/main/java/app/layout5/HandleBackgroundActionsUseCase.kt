package app.layout5

import content.metadata.Layout

/**
 * Runs the background actions that a loaded layout carries.
 */
interface HandleBackgroundActionsUseCase {
    suspend fun handleBackgroundActions(layout: Layout)
}
