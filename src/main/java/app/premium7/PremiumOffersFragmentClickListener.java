package app.premium7;

import android.view.View;

import com.obnomex.component.navigation.presentation.NavigationRequests;
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel;
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment;

import kotlin.reflect.KProperty;

/**
 * The click action is picked by classId. 0 refreshes, 1 performs view model action 2, and anything
 * else navigates to the main layout.
 */
public final class PremiumOffersFragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final DefaultPremiumOffersFragment fragment;

    public PremiumOffersFragmentClickListener(DefaultPremiumOffersFragment defaultPremiumOffersFragment, int i) {
        this.classId = i;
        this.fragment = defaultPremiumOffersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                DefaultPremiumOffersFragment defaultPremiumOffersFragment = this.fragment;
                KProperty[] kPropertyArr = DefaultPremiumOffersFragment.$$delegatedProperties;
                // The arguments are fixed here, so every click of this button refreshes the same
                // way.
                defaultPremiumOffersFragment.getViewModel().refresh(false, true);
                return;
            case 1:
                DefaultPremiumOffersFragment defaultPremiumOffersFragment2 = this.fragment;
                KProperty[] kPropertyArr2 = DefaultPremiumOffersFragment.$$delegatedProperties;
                PremiumOffersViewModel.performAction(defaultPremiumOffersFragment2.getViewModel(), 2);
                return;
            default:
                DefaultPremiumOffersFragment defaultPremiumOffersFragment3 = this.fragment;
                KProperty[] kPropertyArr3 = DefaultPremiumOffersFragment.$$delegatedProperties;
                // Navigation is sent as a view model effect rather than done on the fragment
                // directly.
                defaultPremiumOffersFragment3.getViewModel().sendEffect(new PremiumOffersViewModel.Effect.Navigation(NavigationRequests.mainLayoutRequest()));
                return;
        }
    }
}
