/*
 * Turns one untyped callback into a typed call: a numeric kind decides how the incoming value is
 * cast and, for some kinds, wrapped before it reaches the stored callback.
 */
package app.calltoaction

import androidx.compose.ui.focus.FocusState
import com.obnomex.component.navigation.domain.AlertViewDialogDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.item.field.profile.SelectorField

/**
 * Any cast to the wrong type throws ClassCastException. Kinds 1, 2 and 3 need a non-null callback,
 * and so does kind 5 when its value is non-null; kinds 0 and 4, and every other kind, skip the
 * call when the callback is null.
 */
internal class ActionCallbackAdapter(private val kind: Int, private val callback: ((Any?) -> Unit)?) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (this.kind) {
            0 -> {
                val index = v as Int
                this.callback?.invoke(index)
            }
            1 -> this.callback!!.invoke(NavigationAction.OpenUrl(v as String))
            2 -> this.callback!!.invoke(v as Float)
            3 -> this.callback!!.invoke(v as SelectorField<*>)
            4 -> {
                val focusState = v as FocusState
                this.callback?.invoke(focusState)
            }
            5 -> (v as AlertViewDialogDestination?)?.let { alertDest ->
                this.callback!!.invoke(NavigationRequest.DestinationRequest(alertDest))
            }
            else -> {
                val b = v as Boolean
                this.callback?.invoke(b)
            }
        }
    }
}
