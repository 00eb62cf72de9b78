package testing

import androidx.core.os.bundleOf
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment

/** The subscription host shown on all offers (from the settings), once its offers child's state is one that [loaded] accepts. */
fun showOffersHost(loaded: (ViewState?) -> Boolean): TvPremiumSubscriptionFragment {
    val host = TvPremiumSubscriptionFragment().apply {
        arguments = bundleOf("argOrigin" to PremiumSubscriptionOrigin.SETTINGS, "argInitialRequestedOffers" to InitialRequestedOffers.All,
            "argInitialScreen" to PremiumSubscriptionInitialScreen.Offers)
    }
    showFragment(host)
    idleUntil { host.offersChild()?.let { loaded(it.viewModel.state.value) } == true }
    return host
}

/** The host's offers child, while it shows one. */
fun TvPremiumSubscriptionFragment.offersChild(): DefaultPremiumOffersFragment? =
    childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>().singleOrNull()
