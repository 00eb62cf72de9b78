/*
 * Lays out subscription cards in a vertically scrolling column that acts as one focus group. When
 * focus enters the column through motionFocusable, it is sent to the first card. It reaches that
 * card through a requester that is either the caller's or one created and remembered here. Each
 * card fills the column's width and has a minimum width taken from itemMinWidth.
 */
package app.settings

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import util.collections.EntryList
import app.compose4.motionFocusable
import app.subscription2.SubscriptionCardStyle
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel

@Composable
internal fun SubscriptionsList(
    items: EntryList<SettingsSubscriptionsModel>,
    onActionClick: (ActionUi) -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester?,
    style: SubscriptionCardStyle,
) {
    // Starting at 0.dp, the minimum width imposes no constraint until this state changes.
    val itemMinWidth = remember { mutableStateOf(0.dp) }
    val scrollState = rememberScrollState()
    // It is remembered once, so a different focusRequester passed in on a later recomposition is
    // not picked up; when none is given, a fresh requester is used.
    val focusRequesterInner = remember { focusRequester ?: FocusRequester() }

    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .height(IntrinsicSize.Max)
            .verticalScroll(scrollState)
            .motionFocusable(
                focusRequester = focusRequester,
                requestInitialFocus = false,
                enter = { focusRequesterInner },
            )
            .focusGroup(),
    ) {
        // An empty items list attaches the inner requester to nothing.
        items.forEachIndexed { index, model ->

            val contentModifier = Modifier
                .widthIn(min = itemMinWidth.value)
                .fillMaxWidth()
                .let {
                    // The first item receives the focus requested on the list
                    if (0 == index) it.focusRequester(focusRequesterInner) else it
                }

            SubscriptionsContent(model, onActionClick, contentModifier, style)
        }
    }
}
