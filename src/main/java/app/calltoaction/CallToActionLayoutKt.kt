/*
 * Lays out a jumbotron's call-to-action area. callToActionContent puts the buttons row and then
 * the badge row side by side when the style's displayLargeScreenVersion flag is set, and stacks
 * them centred otherwise. callToActionButtons and callToActionBadge read fixed positions in items.
 * Each turns the index-taking secondary callback into a no-argument click that passes that
 * position. All gaps and sizes come from the shared JumbotronSquareStyle.
 */
package app.calltoaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basicbutton.DrawableIcon
import app.callaction.CallToActionState
import app.callaction.DownloadStateHolder
import app.callaction.ScrollHolder
import app.callaction.BookmarkCallToAction
import app.divider.Divider
import app.info.InternalJobConstructor
import app.compose.calltoaction.CallToActionStyleFactory
import app.tornado2.ActionItem
import com.obnomex.tornado.compose.molecule.calltoaction.CallToAction
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle

@Composable
public fun callToActionContent(
    jumbotron: JumbotronSquareStyle,
    actionItem: ActionItem?,
    items: List<ActionItem>?,
    downloadStateHolder: DownloadStateHolder?,
    bookmarkStates: ScrollHolder,
    onPrimaryActionClick: () -> Unit,
    onSecondaryActionClick: (Int) -> Unit,
    onInfoClick: () -> Unit,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both branches separate buttons and badge by the same callToActionGap: the large-screen Row
    // centres them vertically, and the stacked Column centres them horizontally.
    if (jumbotron.displayLargeScreenVersion) {
        Column(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(jumbotron.callToActionGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                callToActionButtons(
                    jumbotron = jumbotron,
                    primaryAction = actionItem,
                    items = items,
                    downloadStateHolder = downloadStateHolder,
                    onPrimaryActionClick = onPrimaryActionClick,
                    onSecondaryActionClick = onSecondaryActionClick,
                )
                callToActionBadge(jumbotron, items, bookmarkStates, onSecondaryActionClick, onInfoClick)
            }
            // On large screens a 16 dp gap always follows the row, and showIcon adds a Divider
            // plus a second 16 dp gap under it.
            Spacer(Modifier.height(16.dp))
            if (showIcon) {
                Divider()
                Spacer(Modifier.height(16.dp))
            }
        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(jumbotron.callToActionGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the stacked layout passes an extraModifier, a weight of 1, which is combined
            // with the primary button's minimum width.
            callToActionButtons(
                jumbotron = jumbotron,
                primaryAction = actionItem,
                items = items,
                downloadStateHolder = downloadStateHolder,
                onPrimaryActionClick = onPrimaryActionClick,
                onSecondaryActionClick = onSecondaryActionClick,
                extraModifier = Modifier.weight(1.0f),
            )
            callToActionBadge(jumbotron, items, bookmarkStates, onSecondaryActionClick, onInfoClick)
            // In the stacked layout showIcon adds only a trailing 16 dp gap, with no Divider.
            if (showIcon) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws up to two buttons in a centred Row, so either button, both or neither may appear.
 */
@Composable
public fun callToActionButtons(
    jumbotron: JumbotronSquareStyle,
    primaryAction: ActionItem?,
    items: List<ActionItem>?,
    downloadStateHolder: DownloadStateHolder?,
    onPrimaryActionClick: () -> Unit,
    onSecondaryActionClick: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    extraModifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(jumbotron.callToActionGap, Alignment.CenterHorizontally),
    ) {
        // A null or non-Simple primaryAction draws no primary button, and the icon stays null when
        // the item has no drawable.
        if (primaryAction is ActionItem.Simple) {
            val actionStyle: CallToActionStyle =
                CallToActionStyleFactory.buildPrimaryStyle(currentComposer)
            CallToAction(
                CallToActionState(
                    onClick = onPrimaryActionClick,
                    icon = primaryAction.drawable?.let { DrawableIcon(it) },
                    text = primaryAction.text,
                ),
                extraModifier.widthIn(min = jumbotron.primaryActionMinWidth),
                actionStyle,
            )
        }
        // The download action sits at index 2 of the items
        val downloadAction = items?.getOrNull(2) as? ActionItem.Download
        // Wraps the callback so that a click always reports index 2; a null callback yields null
        // and hides the download button.
        val secondaryValue = onSecondaryActionClick?.let { { it(2) } }
        // For example, items of size 2 give getOrNull(2) = null, and a Bookmark at index 2 fails
        // the cast, so no download button is drawn.
        if (downloadAction != null && secondaryValue != null && downloadStateHolder != null) {
            val downloadActionStyle: CallToActionStyle =
                CallToActionStyleFactory.buildSecondaryStyle(currentComposer)
            CallToAction(
                CallToActionState(
                    downloadState = downloadStateHolder.state,
                    onClick = secondaryValue,
                    text = downloadAction.statusText,
                ),
                style = downloadActionStyle,
            )
        }
    }
}

/**
 * Draws nothing when items is null; otherwise it shows an optional bookmark button followed by the
 * info element.
 */
@Composable
public fun callToActionBadge(
    jumbotron: JumbotronSquareStyle,
    items: List<ActionItem>?,
    bookmarkStates: ScrollHolder,
    onSecondaryActionClick: ((Int) -> Unit)?,
    onInfoClick: () -> Unit,
) {
    if (items != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(jumbotron.callToActionGap, Alignment.CenterHorizontally),
        ) {
            // The bookmark action sits at index 0 of the items
            val bookmarkAction = items.getOrNull(0) as? ActionItem.Bookmark
            // This wraps the callback the same way as the download button but reports index 0, so
            // the caller must map 0 to the bookmark and 2 to the download.
            val secondaryValue = onSecondaryActionClick?.let { { it(0) } }

            if (bookmarkAction != null && secondaryValue != null) {
                BookmarkCallToAction(
                    bookmarkAction,
                    bookmarkStates,
                    secondaryValue,
                    Modifier,
                    jumbotron.bookmarkIcon,
                    jumbotron.bookmarkCallToActionStyle,
                )
            }

            // Drawn whenever items is non-null, even when it is empty or has no bookmark.
            InternalJobConstructor(onInfoClick, null, null)
        }
    }
}
