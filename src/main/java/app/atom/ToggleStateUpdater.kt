package app.atom

import B.p_2
import z.A0_2

suspend fun updateToggleState(enabled: Boolean, state: p_2) {
    // Don't update if the checked state already matches the requirement.
    val currentChecked = state.g.value as Boolean;
    val requiredChecked = enabled;
    if (currentChecked != requiredChecked) {
        state.a(
            enabled,
            A0_2.Default,
            B.b(state, null))
    }
}
