/*
 * Pairs a call-to-action view with the action binder that fills it.
 */
package ui.callaction

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.tv.actionbinder.ActionBinder

class CallToActionBinding(
    val callToActionView: CallToActionView,
    val actionBinder: ActionBinder,
)
