package com.obnomex.component.layout.presentation

/**
 * Behaves the same as refresh and calls refreshState.
 */
class ViewModelRetryAction(private val receiver: LegacyZalraTiaViewModel) : () -> Unit {

    override fun invoke() {
        receiver.refreshState()
    }
}
