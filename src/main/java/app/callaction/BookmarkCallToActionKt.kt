/*
 * Builds a bookmark call-to-action. It resolves an icon asynchronously and takes the bookmarked
 * flag from the shared ScrollHolder entries, falling back to the item's own value. It picks the
 * label and accessibility texts from that flag and hands a CallToActionState to CallToAction. A
 * click runs BookmarkToggleAction, which calls onToggled and writes the inverted flag back into
 * the same entries, so the next composition reads the toggled value. Once an icon exists, an
 * animatable drawable is started.
 */
package app.callaction

import android.graphics.drawable.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.basicbutton.DrawableIcon
import app.basicbutton.IconItem
import app.basicbutton.SingleIcon
import app.common.ThemeUtils
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat
import androidx.compose.ui.platform.LocalInspectionMode
import app.resources3.DrawableIds
import app.tornado2.ActionItem
import com.obnomex.tornado.compose.molecule.calltoaction.CallToAction
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle

@Composable
fun BookmarkCallToAction(
    bookmark: ActionItem.Bookmark,
    bookmarkStates: ScrollHolder,
    onToggled: () -> Unit,
    modifier: Modifier = Modifier,
    iconAttr: Int? = null,
    style: CallToActionStyle,
) {
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    // produceState starts at null, so the first frames render without an icon. In preview
    // (inspection mode), a placeholder drawable replaces the theme lookups.
    val icon = produceState<IconItem?>(null) {
        value = if (inspectionMode) {
            SingleIcon(DrawableIds.ic_tooling_placeholder)
        } else {
            if (iconAttr != null) {
                ThemeUtils.drawableOrNull(context, iconAttr)?.let { DrawableIcon(it) }
            } else {
                // Without an explicit attribute, the theme's bookmark attribute has to resolve or
                // the !! throws. If create returns null, the icon stays null.
                AnimatedStateListDrawableCompat.create(
                    context, ThemeUtils.resolveAttribute(context.theme, R.attr.tkActionBookmark)!!.resourceId,
                    context.theme
                )?.let {
                    DrawableIcon(it)
                }
            }
        }
    }

    // Resolve bookmark state from local store or initial value
    val bookmarkId = bookmark.bookmarkId
    val isBookmarked = if (bookmarkId.isNotEmpty()) {
        // A stored entry overrides the item's flag. For example, an item flag of false with
        // entries[id] = true shows the done state. An empty id skips the lookup entirely.
        bookmarkStates.entries[bookmarkId] as Boolean? ?: bookmark.isBookmarked
    } else {
        bookmark.isBookmarked
    }

    val text = if (isBookmarked) {
        stringResource(R.string.tk_action_bookmark_action_done)
    } else {
        stringResource(R.string.tk_action_bookmark_action)
    }
    val stateDescription = if (isBookmarked) {
        stringResource(R.string.tk_action_bookmark_acc_state_done)
    } else {
        stringResource(R.string.tk_action_bookmark_acc_state_mark_as_done)
    }
    val accLabel = stringResource(R.string.tk_action_bookmark_acc_label)

    val state = CallToActionState(
        contentDescription = accLabel,
        onClick = BookmarkToggleAction(onToggled, bookmarkStates, bookmark, isBookmarked),
        icon = icon.value,
        isChecked = isBookmarked,
        stateDescription = stateDescription,
        text = text,
    )

    CallToAction(
        state = state,
        modifier = modifier.semantics { role = Role.Button },
        style = style,
    )
    // Because the effect is keyed on the icon, the animation restarts when the icon changes, for
    // example from null to the resolved drawable. Drawables that are not Animatable are ignored.
    LaunchedEffect(icon.value) {
        ((icon.value as? DrawableIcon)?.drawable as? Animatable)?.start()
    }
}
