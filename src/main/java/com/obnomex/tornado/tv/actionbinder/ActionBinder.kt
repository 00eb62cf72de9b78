package com.obnomex.tornado.tv.actionbinder

import app.tornado2.ActionItem
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView

/**
 * Binds an action item onto a call-to-action view. A simple action (or none) binds the view's
 * content; a bookmark binds its toggle state.
 */
abstract class ActionBinder {

    fun bind(view: CallToActionView, action: ActionItem.Simple?) = bindContentState(view, action)

    fun bindBookmark(view: CallToActionView, bookmark: ActionItem.Bookmark) = bindToggleState(view, bookmark)

    abstract fun bindContentState(view: CallToActionView, action: ActionItem.Simple?)

    abstract fun bindToggleState(view: CallToActionView, bookmark: ActionItem.Bookmark?)
}
