/*
 * Error handler for a navigation-list load: rather than failing, it can resume with the list the
 * home view model already shows, so a refresh error can keep the current items on screen.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import kotlinx.collections.immutable.ImmutableList
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class NavigationErrorMapper(
    val request: HomeViewModel.RefreshData,
    val homeViewModel: HomeViewModel
) : Function<Throwable, Single<ImmutableList<NavigationEntry>>> {

    override fun apply(throwable: Throwable): Single<ImmutableList<NavigationEntry>> {
        // Falls back to the current content when it belongs to the same navigation context
        val refreshData = homeViewModel.getCurrentContent()
            ?.takeUnless { refreshData -> refreshData.navigationContext != request.navigationContext }
        // The current content is null when nothing is loaded yet or when its context differs from
        // the request's. In both cases the original throwable is re-emitted unchanged.
        val result: Single<ImmutableList<NavigationEntry>> = when {
            refreshData != null -> Single.just(refreshData.items)
            else -> Single.error(throwable)
        }
        return result
    }
}
