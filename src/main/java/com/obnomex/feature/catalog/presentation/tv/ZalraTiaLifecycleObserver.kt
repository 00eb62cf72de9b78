/*
 * Drives a ZalraTiaDelegate through the host's lifecycle. onCreate injects the delegate, restores
 * or derives its theme id and routes navigation events to a callback. onStart decides whether the
 * layout should refresh and may post a delayed runnable when content is shown. onStop starts
 * tracking presented items if hasLoaded is still false. onStart clears that flag on every start,
 * so the onStop check only reflects the current visit.
 */
package com.obnomex.feature.catalog.presentation.tv

import app.common.ThemeUtils

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import androidx.lifecycle.Observer
import com.obnomex.component.navigation.presentation.NavigationRequest
import event.Event
import app.tv.entity.ZalraTiaCallback
import app.tv.entity.DelegateRunnable as EntityLayoutDelegateRunnable

import com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime
import com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.EmptyState as IdleState
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel

import toothpick.Toothpick

class ZalraTiaLifecycleObserver : DefaultLifecycleObserver {
    val delegate: ZalraTiaDelegate

    constructor(delegate: ZalraTiaDelegate) : super() {

        this.delegate = delegate
    }

    override fun onCreate(owner: LifecycleOwner) {
        var currentTheme: Int
        // The cast throws if the owner is not a SavedStateRegistryOwner. Consuming removes the
        // restored bundle, so only the first onCreate after a restore sees it.
        val bundle = (owner as SavedStateRegistryOwner).savedStateRegistry.consumeRestoredStateForKey("LAYOUT_SAVED_STATE_KEY")

        with(delegate) {

            // Inside with(delegate), this is the delegate. Its fields must be injected before
            // viewModel is used below.
            Toothpick.inject(this, scope)

            // A restored bundle carries the theme saved earlier. Without one, the id is read from
            // the context's current theme.
            if (bundle != null) {
                currentTheme = bundle.getInt("CURRENT_THEME_STATE_KEY")
            } else {
                currentTheme = ThemeUtils.getThemeResId(requireContext.invoke().theme)
            }
            this.currentTheme = currentTheme

            // The observer follows savedStateRegistryOwner's lifecycle. When
            // getContentIfNotHandled yields null, the ?.let skips the callback.
            viewModel.navigationLiveData.observe(
                savedStateRegistryOwner, Observer { event: Event<NavigationRequest> -> event.getContentIfNotHandled()?.let(
                    ZalraTiaCallback(
                        this,

                        2
                    )
                ) }
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        with(delegate) {

            // This is reset on every start, so the onStop check depends only on what happens after
            // this start.
            hasLoaded = false
            val checkAutoRefreshUseCase = viewModel.checkAutoRefreshUseCase
            // The refresh strategy the layout was loaded with
            val autoRefreshDelay = viewModel.layoutInfo?.refreshStrategy
            val viewState = viewModel.viewState
            // Only Content carries a load time. Every other state uses 0.
            val timestamp = if (viewState is LegacyZalraTiaViewModel.ViewState.Content) {
                viewState.elapsedRealtime
            } else {
                0L
            }
            // Content loaded before the last invalidation has no usable timestamp
            val contentTimestamp: Long? =
                if (timestamp <= viewModel.layoutInvalidationTimeSupplier.invalidationTime) null else timestamp
            // Empty and IdleState are treated as ERROR, so only Content reports CONTENT to the use
            // case.
            val state = when (viewModel.viewState) {
                is LegacyZalraTiaViewModel.ViewState.Loading -> CheckAutoRefreshUseCase.State.LOADING
                is LegacyZalraTiaViewModel.ViewState.Error -> CheckAutoRefreshUseCase.State.ERROR
                is LegacyZalraTiaViewModel.ViewState.Empty -> CheckAutoRefreshUseCase.State.ERROR
                is LegacyZalraTiaViewModel.ViewState.Content -> CheckAutoRefreshUseCase.State.CONTENT
                IdleState -> CheckAutoRefreshUseCase.State.ERROR
            }
            // A refresh happens only when the use case returns true for this strategy, timestamp
            // and state.
            if (checkAutoRefreshUseCase.execute(autoRefreshDelay, contentTimestamp, state)) {
                viewModel.refresh()
            }
            // The loaded mark is posted 1000 ms after start, only while content is shown and a
            // view is attached.
            if (viewModel.viewStateStream.value is LegacyZalraTiaViewModel.ViewState.Content) {
                // This check reads viewStateStream's current value rather than viewState. A null
                // viewHolder means there is no view to post on, so nothing is scheduled.
                viewHolder?.let {
                    it.view.postDelayed(EntityLayoutDelegateRunnable(this, 0), 1000L)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        with(delegate) {

            // If hasLoaded is still false when the host stops, tracking of presented items starts
            // here.
            if (!hasLoaded) {
                viewModel.startPresentedItemsTracking()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
