package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import kotlinx.collections.immutable.ImmutableList
import us.s_2
import xs.f_2

class NavigationErrorMapper(
    val request: HomeViewModel.RefreshData,
    val homeViewModel: HomeViewModel
) : f_2<Throwable, s_2<ImmutableList<NavigationEntry>>> {

    /**
     * A failed load still gives items when the current content has the same navigation context, so
     * the existing entries stay on screen after a refresh error.
     */
    override fun apply(throwable: Throwable): s_2<ImmutableList<NavigationEntry>> {
        // Falls back to the current content when it belongs to the same navigation context
        val refreshData = homeViewModel.getCurrentContent()
            ?.takeUnless { refreshData -> refreshData.navigationContext != request.navigationContext }
        // When there is no current content, or it belongs to another context, the original
        // throwable is passed on.
        val result: s_2<ImmutableList<NavigationEntry>> = when {
            refreshData != null -> s_2.e(refreshData.items)
            else -> s_2.d(throwable)
        }
        return result
    }
}
