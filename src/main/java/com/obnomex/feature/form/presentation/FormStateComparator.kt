/*
 * Decides whether two view states count as equal, where true means equal. Content states are
 * compared with delta ignored, but a newer state carrying FieldsValuesDelta always counts as
 * different. Other states use plain equality.
 */
package com.obnomex.feature.form.presentation

class FormStateComparator : io.reactivex.rxjava3.functions.BiPredicate<FormViewModel.ViewState, FormViewModel.ViewState> {
    override fun test(
        state1: FormViewModel.ViewState,
        state2: FormViewModel.ViewState,
    ): Boolean {
        when {
            state1 is FormViewModel.ViewState.Content &&
                state2 is FormViewModel.ViewState.Content -> {
                // always notify Content state when field values were updated
                state2.delta?.let {
                    // Only the newer state's delta is checked for field value changes.
                    if (it.any { item -> item is FormViewModel.Delta.FieldsValuesDelta }) {
                        return false
                    }
                }
                // state comparison ignoring the delta
                return state1
                    .copy(delta = null)
                    .equals(
                        state2.copy(
                            delta = null,
                        ),
                    )
            }
            else -> return state1 == state2
        }
    }
}
