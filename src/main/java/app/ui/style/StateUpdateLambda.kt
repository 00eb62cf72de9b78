/*
 * One callback type serves several call sites, choosing what it writes into a MutableState by
 * caseId. Cases 0 to 2 store whether a measured IntSize has positive height, 3 stores
 * ModalPickerOptions text, 4 and 6 store q_2.b(), 5 stores a Boolean, and any other id passes
 * values computed from an f_2 argument to p0.d_2.e.
 */
package app.ui.style

import Xu.m_2
import androidx.compose.ui.unit.IntSize
import app.atom.SwitchComponents
import app.compose2.ModalPickerOptions
import focus.q_2
import p0.f_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Each branch casts p1 to the type its case expects, so a mismatched caseId and argument
        // throw ClassCastException.
        when (caseId) {
            0 -> {
                // Width is ignored here: a 200x0 size stores false and a 200x1 size stores true.
                val add = (p1 as IntSize).height > 0
                state.value = add
            }
            1 -> {
                val hasHeight = (p1 as IntSize).height > 0
                state.value = hasHeight
            }
            2 -> {
                val arrowShown = (p1 as IntSize).height > 0
                state.value = arrowShown
            }
            3 -> {
                val text = (p1 as ModalPickerOptions).text
                state.value = text
            }
            4 -> {
                val on = (p1 as q_2).b()
                state.value = on
            }
            5 -> {
                val focus = p1 as Boolean
                state.value = focus
            }
            6 -> {
                val on = (p1 as q_2).b()
                state.value = on
            }
            else -> {
                // Any caseId outside 0 to 6, negatives included, lands here.
                val scope = p1 as f_2

                // In this branch state must already hold a Color, or the cast throws.
                val lerpColor = (this.state.value as Color).a
                val trackWidth = scope.W(SwitchComponents.SwitchWidth)
                val strokeWidth = scope.W(SwitchComponents.ThumbOffsetSmall)

                // Line inset by half the stroke width at both ends of the track
                val valueLeft = strokeWidth / 2
                // Track 40 and stroke 4 give endpoints at 2 and 38, each paired with the same
                // value from scope.a0().
                val thumbValueStart = m_2.e(valueLeft, m0.e_2.e(scope.a0()))
                val thumbValueEnd = m_2.e(trackWidth - valueLeft, m0.e_2.e(scope.a0()))

                p0.d_2.e(scope, lerpColor, thumbValueStart, thumbValueEnd, strokeWidth, n0.y0_2.b, 480)
            }
        }
    }
}
