/*
 * Decides whether a loaded layout redirects elsewhere or is shown. If the converter returns a
 * navigation request, the mapper marks the view model as redirected, posts the request and emits
 * nothing; otherwise it emits ChangeLayout.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ChangeEvent
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.ClickEvent
import event.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import content.metadata.Layout

class NavigationRequestMapper(
    private val action: ClickEvent.RefreshLayout,
    private val viewModel: LegacyZalraTiaViewModel
) : Function<Layout, Observable<ChangeEvent>> {

    override fun apply(layout: Layout): Observable<ChangeEvent> =
        viewModel.convertLayoutToNavigationRequest.toNavigationRequest(
            layout,
            action.layoutInfo,
            viewModel.layoutConfig,
            action.title
        )?.let {
            viewModel.redirected = true
            viewModel.navigationLiveData.postValue(Event(it))
            // With this empty result, the RefreshLayout stream carries only its Loading event.
            Observable.empty<ChangeEvent>()
        } ?: Observable.just<ChangeEvent>(ChangeEvent.ChangeLayout(layout, action.layoutInfo))
}
