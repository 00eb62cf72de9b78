package app.premium7;

import android.view.View;

import com.obnomex.component.navigation.presentation.NavigationRequests;
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel;
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment;


/**
 * The click action is picked by classId. 0 updates the screen asking for the pairing (no subscribed
 * offers shown), 1 is the account button, and anything else navigates to the main layout.
 */
public final class PremiumOffersFragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final DefaultPremiumOffersFragment fragment;

    public PremiumOffersFragmentClickListener(DefaultPremiumOffersFragment defaultPremiumOffersFragment, int classId) {
        this.classId = classId;
        this.fragment = defaultPremiumOffersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                DefaultPremiumOffersFragment defaultPremiumOffersFragment = this.fragment;
                // The arguments are fixed here, so every click of this button updates the screen
                // the same way.
                defaultPremiumOffersFragment.getViewModel().updateScreen(false, true);
                return;
            case 1:
                DefaultPremiumOffersFragment defaultPremiumOffersFragment2 = this.fragment;
                defaultPremiumOffersFragment2.getViewModel().onAccountClick();
                return;
            default:
                DefaultPremiumOffersFragment defaultPremiumOffersFragment3 = this.fragment;
                // Navigation is sent as a view model effect rather than done on the fragment
                // directly.
                defaultPremiumOffersFragment3.getViewModel().sendEffect(new PremiumOffersViewModel.Effect.Navigation(NavigationRequests.mainLayoutRequest()));
                return;
        }
    }
}
