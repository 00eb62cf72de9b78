package com.obnomex.component.layout.presentation

/**
 * Behaves the same as refresh and calls refresh.
 */
class ViewModelRetryAction(private val receiver: LegacyZalraTiaViewModel) : () -> Unit {

    override fun invoke() {
        receiver.refresh()
    }
}
