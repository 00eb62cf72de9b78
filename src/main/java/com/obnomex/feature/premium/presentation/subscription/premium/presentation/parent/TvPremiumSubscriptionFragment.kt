/*
 * The TV version of the premium subscription screen. It turns its navigation arguments into the
 * PremiumSubscriptionArguments the parent fragment reads. It opens account settings through the TV
 * navigation launcher and shows logout as a dialog. Its two service fields are Toothpick delegates
 * that are filled when onCreate calls Toothpick.inject, so they must not be read before that call.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.continuation.TvPremiumSubscriptionFragmentArgs
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.provider.DefaultOptionalLabelResourceProvider
import com.obnomex.component.layout.presentation.provider.OptionalLabelResourceProvider
import com.obnomex.component.navigation.domain.FullscreenSettingsDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher
import scope.ScopeFactory
import app.premium4.PremiumSubscriptionArguments
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class TvPremiumSubscriptionFragment: PremiumSubscriptionFragment() {
    /**
     * Despite its name, this holds the navigation arguments. navArgs reads them lazily from the
     * fragment's arguments on first access.
     */
    private val viewModel: TvPremiumSubscriptionFragmentArgs by navArgs()
    /**
     * EagerDelegateProvider resolves the value when the fragment is injected, not on first read.
     */
    private val navigationRequestLauncher: NavigationRequestLauncher by EagerDelegateProvider(NavigationRequestLauncher::class.java)
    private val optionalLabelResourceProvider: OptionalLabelResourceProvider by EagerDelegateProvider(OptionalLabelResourceProvider::class.java)

    /**
     * The getter builds a new arguments object on every read, copying each navigation argument
     * field one to one.
     */
    override val offersState: PremiumSubscriptionArguments
        get() = PremiumSubscriptionArguments(
            origin = viewModel.argOrigin,
            initialRequestedOffers = viewModel.argInitialRequestedOffers,
            callback = viewModel.argCallback,
            legacyOrigin = viewModel.argLegacyOrigin,
            initialScreen = viewModel.argInitialScreen,
        )

    override fun openAccountSettings() {
        // A detached fragment has no context, so the request is dropped instead of navigating.
        val context = context ?: return
        // The cast requires the bound provider to be DefaultOptionalLabelResourceProvider; any
        // other binding throws ClassCastException. The title is read as a string resource through
        // that provider's context.
        val label = (optionalLabelResourceProvider as DefaultOptionalLabelResourceProvider).context.getString(2132018495)
        (navigationRequestLauncher as TvNavigationRequestLauncher).launch(
            context = context,
            navigationRequest = NavigationRequest.DestinationRequest(
                destination = FullscreenSettingsDestination(
                    target = Target.App.Account(section = "main"),
                    title = label
                )
            ),
            eager = true
        )
    }

    /**
     * Shown on the parent fragment manager with a null tag, so each call adds a new dialog.
     */
    override fun showLogoutDialog() {
        LogoutDialogFragment().show(parentFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which fills the eager delegates above.
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }
}
