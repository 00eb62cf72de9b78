/*
 * Handles values from one of three sources, chosen by kind. Kind 0 accepts only ReloadEvent and
 * answers it with the delegate's onBackPressed, kind 1 refreshes the delegate for a new view
 * state, and every other kind passes a navigation request to the delegate's interceptor. A value
 * of the wrong type for the kind throws ClassCastException.
 */
package app.tv.entity

import app.common.ThemeUtils
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel.CloseOverlay as ReloadEvent
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaDelegate
import com.obnomex.feature.catalog.presentation.tv.refreshZalraTia
import kotlinx.coroutines.launch

class ZalraTiaCallback(private val delegate: ZalraTiaDelegate, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // ReloadEvent is the only action event accepted; any other throws
                // NoWhenBranchMatchedException before onBackPressed is reached.
                if (p1 as LegacyZalraTiaViewModel.ActionEvent != ReloadEvent) {
                    throw NoWhenBranchMatchedException()
                }
                this.delegate.onBackPressed.invoke()
            }
            1 -> {
                val viewState2 = p1 as LegacyZalraTiaViewModel.ViewState
                // The refresh is launched in the scope ThemeUtils gives for the current view
                // lifecycle owner, so invoke returns without waiting for the refresh to finish.
                ThemeUtils.getLifecycleScope(this.delegate.viewLifecycleOwnerProvider.invoke())
                    .launch { refreshZalraTia(delegate, viewState2) }
            }
            else -> {
                val navigationRequest = p1 as NavigationRequest
                val onNavigationRequest1 = this.delegate.navigationRequestInterceptor
                // With no interceptor set, the navigation request is dropped.
                if (onNavigationRequest1 != null) {
                    onNavigationRequest1.canHandle(navigationRequest)
                }
            }
        }
    }
}
