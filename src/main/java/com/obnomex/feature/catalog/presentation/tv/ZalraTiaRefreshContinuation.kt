/*
 * Re-renders the delegate's current view holder with the given view state, and does nothing while
 * the delegate has no view holder.
 */
package com.obnomex.feature.catalog.presentation.tv

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel

suspend fun refreshZalraTia(
    delegate: ZalraTiaDelegate,
    viewModelArgs: LegacyZalraTiaViewModel.ViewState?,
) {
    val viewHolder = delegate.viewHolder
    if (viewHolder != null) {
        delegate.renderState(holder = viewHolder, state = viewModelArgs!!)
    }
}
