/*
 * Fills a CallToActionView from action items. A bookmark sets the label, the animated toggle icon,
 * the checked state, the accessibility description and the visibility, while a simple action sets
 * only its icon, text and description. In both cases a null item hides the view.
 */
package com.obnomex.tornado.tv.actionbinder

import app.tornado2.ActionItem
import android.view.View
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import custom.R
import app.basicbutton.DrawableIcon
import javax.inject.Inject
import app.common.ThemeUtils

class DefaultActionBinder @Inject constructor() : ActionBinder() {

    override fun bindToggleState(view: CallToActionView, bookmark: ActionItem.Bookmark?) {
        // A null bookmark and an unbookmarked one both get the "bookmark" label; only isBookmarked
        // == true shows "bookmarked".
        view.text = (
            if (bookmark != null && bookmark.isBookmarked) {
                view.context.getString(R.string.acdcore_general_button_bookmarked)
            } else {
                view.context.getString(R.string.acdcore_general_button_bookmark)
            }
        )
        // The current theme must define tornadoDrawableIconBookmarkToggle because of the !!, and
        // if the animated drawable cannot be created, the icon is set to null.
        view.icon = (
            ThemeUtils.resolveAttribute(view.context.theme, R.attr.tornadoDrawableIconBookmarkToggle)!!
                .let { data ->
                    AnimatedStateListDrawableCompat.create(
                        view.context,
                        data.resourceId,
                        view.context.theme
                    )
                }
                ?.let { DrawableIcon(it) }
        )
        // A null bookmark counts as unchecked, which matches the label and description chosen for
        // it.
        view.setChecked(bookmark?.isBookmarked ?: false)
        view.setContentDescription(
            if (bookmark != null && bookmark.isBookmarked) {
                view.context.getString(R.string.acdcore_accessibility_removeBookmark)
            } else {
                view.context.getString(R.string.acdcore_accessibility_addBookmark)
            }
        )
        // Visibility depends only on whether the bookmark is null, not on its state.
        view.setVisibility(if (bookmark == null) View.GONE else View.VISIBLE)
    }

    override fun bindContentState(view: CallToActionView, action: ActionItem.Simple?) {
        // The view shows if either drawable or text is present. For example, an action with text
        // but no drawable is visible with no icon, and a null action is hidden.
        view.setVisibility(if (action?.drawable != null || action?.text != null) View.VISIBLE else View.GONE)
        view.icon = action?.drawable?.let { DrawableIcon(it) }
        view.text = action?.text
        view.setContentDescription(action?.contentDescription)
    }
}
