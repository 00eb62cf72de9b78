package ui.parentalcontrol

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The parental control content's effect block (its LaunchedEffect, keyed on Unit): once the button
 * is shown, focus moves to it through [focusRequester]. The compiled block took its completion as
 * second argument; the content passes null, and the block needs none.
 */
class BlockLayout(
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
