/*
 * Satisfies HandleBackgroundActionsUseCase with a suspend function that ignores the layout and
 * returns at once.
 */
package com.obnomex.shared.common.feature.layout

import javax.inject.Inject
import content.metadata.Layout
import app.layout5.HandleBackgroundActionsUseCase

class NoOpHandleBackgroundActionsUseCase @Inject constructor() : HandleBackgroundActionsUseCase {
    override suspend fun handleBackgroundActions(layout: Layout) {}
}
