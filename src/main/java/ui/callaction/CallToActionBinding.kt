package ui.callaction

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView

/**
 * Pairs a view with the binder that fills it. They are always used together.
 */
class CallToActionBinding(
    val callToActionView: CallToActionView,
    val actionBinder: ActionBinder,
)
