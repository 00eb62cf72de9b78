package app.compose4

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onPlaced
import app.settings.FocusRequestLambda

/**
 * A focus group's entry: [focusRequester] (when given) names the group, focus entering it goes to
 * what [enter] gives, and with [requestInitialFocus] the group asks for focus once it is placed (the
 * first commit's FocusRequestLambda, mode 1, which requests on any event).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Modifier.motionFocusable(
    focusRequester: FocusRequester? = null,
    requestInitialFocus: Boolean = false,
    enter: (FocusDirection) -> FocusRequester = { FocusRequester.Default },
): Modifier {
    var modifier = this
    if (focusRequester != null) {
        modifier = modifier.focusRequester(focusRequester)
        if (requestInitialFocus) {
            modifier = modifier.onPlaced(FocusRequestLambda(focusRequester, 1))
        }
    }
    return modifier.focusProperties { this.enter = enter }
}
