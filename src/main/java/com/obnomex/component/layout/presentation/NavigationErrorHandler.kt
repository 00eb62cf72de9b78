/*
 * Turns any failure in the RefreshLayout chain into one Error event carrying the layout info, the
 * throwable and whether the current navigation holds a downloads entry.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import com.obnomex.component.layout.domain.core.model.Target
import io.reactivex.rxjava3.functions.Function

/**
 * The flag is computed when the error arrives, by looking up the Downloads("main") target in the
 * navigation store's state at that moment.
 */
class NavigationErrorHandler(
        private val action: ClickEvent.RefreshLayout,
        private val viewModel: LegacyZalraTiaViewModel) : Function<Throwable, ChangeEvent.Error> {

    /**
     * The flag tells whether the current navigation has a downloads entry. The store's state
     * always holds a value (it starts empty).
     */
    override fun apply(throwable: Throwable): ChangeEvent.Error =
            ChangeEvent.Error(
                    action.layoutInfo,
                    throwable,
                    FindNavigationEntryUseCase.findByTarget(
                            viewModel.isDownloadToGoEnabledUseCase.navigationStoreSupplier
                                    .state.value!!
                                    .navigation,
                            Target.App.Downloads("main")
                    ) != null
            )
}
