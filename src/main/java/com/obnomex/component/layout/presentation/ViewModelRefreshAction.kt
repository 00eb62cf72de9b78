package com.obnomex.component.layout.presentation

/**
 * Reloads the view model state through refresh.
 */
class ViewModelRefreshAction(private val receiver: LegacyZalraTiaViewModel) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
