package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.data.navigation.NavigationStore
import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import download.DownloadsTarget
import io.reactivex.rxjava3.functions.Function

class NavigationErrorHandler(
        private val action: ClickEvent.RefreshLayout,
        private val viewModel: LegacyZalraTiaViewModel) : Function<Throwable, ChangeEvent.ChangeError> {

    /**
     * The flag tells whether the current navigation has a downloads entry. The store must be a
     * NavigationStore whose subject already holds a value, or the cast or !! throws.
     */
    override fun apply(throwable: Throwable): ChangeEvent.ChangeError =
            ChangeEvent.ChangeError(
                    action.info,
                    throwable,
                    FindNavigationEntryUseCase.findByTarget(
                            (viewModel.navigationRepository.navigationStore as NavigationStore)
                                    .navigationSubject.value!!
                                    .navigation,
                            DownloadsTarget
                    ) != null
            )
}
