/*
 * Function-reference object bound to a HomeViewModel. When invoked, it pushes new refresh data
 * into the view model's refresh relay, pairing the provider's current navigation context with the
 * request taken from the relay's existing data.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

class NavigationRequestUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if the bound receiver is not a HomeViewModel.
        val viewModel = this.receiver as HomeViewModel
        val refreshRelay = viewModel.refreshDataRelay
        // Re-emits the refresh data with the current navigation context, keeping the pending request
        val navigationContext = viewModel.navigationContextProvider.getNavigationContext()
        val refreshData = refreshRelay.p()
        // With no existing data the request is null, so only the context is carried forward.
        val navigationRequest = refreshData?.navigationRequest
        refreshRelay.f(HomeViewModel.RefreshData(navigationContext, navigationRequest))
    }
}
