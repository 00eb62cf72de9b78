package com.obnomex.tornado.tv.actionbinder

import app.tornado2.ActionItem
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView

/**
 * Fills a call to action view from an action: a bookmark toggle, or a plain action with icon and text.
 */
abstract class ActionBinder {
    abstract fun bindToggleState(view: CallToActionView, bookmark: ActionItem.Bookmark?)

    abstract fun bindContentState(view: CallToActionView, action: ActionItem.Simple?)

    fun bind(view: CallToActionView, action: ActionItem.Simple?) = bindContentState(view, action)

    fun bindBookmark(view: CallToActionView, bookmark: ActionItem.Bookmark?) = bindToggleState(view, bookmark)
}
