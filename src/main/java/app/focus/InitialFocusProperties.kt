/*
 * Chooses where focus leaves a modal element: up and right are always cancelled. Down and left
 * each take the first available target among the initial requester, the default action (when the
 * modal has a primary button), the content requester (when content exists), or default traversal.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class InitialFocusProperties(
    val useInitialRequester: Boolean,
    val useInitialRequesterFirst: Boolean,
    val initialRequester: FocusRequester,
    val modalState: ModalState,
    val defaultAction: FocusRequester,
    val content: (@Composable () -> Unit)?,
    val contentRequester: FocusRequester
) : (FocusProperties) -> Unit {

    override fun invoke(properties: FocusProperties) {
        val primaryButton = modalState.primaryButtonState
        val cancel = FocusRequester.Cancel
        properties.up = cancel

        // Down uses the initial requester only when both flags are true; with useInitialRequester
        // true and useInitialRequesterFirst false, down falls through to the later targets while
        // left still takes initialRequester.
        properties.down = (
            if (useInitialRequester && useInitialRequesterFirst) initialRequester
            else if (primaryButton != null) defaultAction
            else if (content != null) contentRequester
            else FocusRequester.Default
        )

        properties.left = (
            if (useInitialRequester) initialRequester
            else if (primaryButton != null) defaultAction
            else if (content != null) contentRequester
            else FocusRequester.Default
        )
        properties.right = cancel
    }
}
