/*
 * Routes focus away from this node: up goes to the given requester, down is always cancelled, and
 * left is allowed only when a skip flag is set.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusSkipProperties(
    val requester: FocusRequester,
    val skipNext: Boolean,
    val skipPrevious: Boolean
) : (FocusProperties) -> Unit {

    override fun invoke(properties: FocusProperties) {
        properties.up = requester
        val cancel = FocusRequester.Cancel
        properties.down = cancel
        // Either skip flag restores default left traversal; with both false, left is cancelled
        // like down.
        properties.left = if (skipNext || skipPrevious) FocusRequester.Default else cancel
    }
}
