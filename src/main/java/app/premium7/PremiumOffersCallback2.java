/*
 * Zero-argument callback that opens one of the two links of a premium offers model through the
 * fragment's view model. classId picks the link: 0 sends an OpenUri effect with the primary link's
 * url, and any other value sends an OpenUrl effect with the secondary link's url. A null url means
 * nothing is sent, and invoke returns Unit on every path. PremiumOffersContentLambda builds one
 * instance with classId 0 and one with classId 1 and caches both in composer slots.
 */
package app.premium7;


import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel;
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment;

import kotlin.reflect.KProperty;

import premium.offers.ContentPremiumOffersModel;

public final class PremiumOffersCallback2 implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final DefaultPremiumOffersFragment fragment;
    public final ContentPremiumOffersModel uiState;

    public PremiumOffersCallback2(ContentPremiumOffersModel contentPremiumOffersModel, DefaultPremiumOffersFragment defaultPremiumOffersFragment, int i) {
        this.classId = i;
        this.uiState = contentPremiumOffersModel;
        this.fragment = defaultPremiumOffersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ContentPremiumOffersModel contentPremiumOffersModel = this.uiState;
                DefaultPremiumOffersFragment defaultPremiumOffersFragment = this.fragment;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                KProperty[] kPropertyArr = DefaultPremiumOffersFragment.$$delegatedProperties;
                String str = contentPremiumOffersModel.primaryLink.url;
                if (str != null) {
                    // The view model is fetched from the fragment when the callback runs, not when
                    // it is built.
                    defaultPremiumOffersFragment.getViewModel().sendEffect(new PremiumOffersViewModel.Effect.OpenUri(str));
                }
                return unit;
            // Every classId other than 0 lands here, not just 1.
            default:
                ContentPremiumOffersModel contentPremiumOffersModel2 = this.uiState;
                DefaultPremiumOffersFragment defaultPremiumOffersFragment2 = this.fragment;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                KProperty[] kPropertyArr2 = DefaultPremiumOffersFragment.$$delegatedProperties;
                String str2 = contentPremiumOffersModel2.secondaryLink.url;
                if (str2 != null) {
                    defaultPremiumOffersFragment2.getViewModel().sendEffect(new PremiumOffersViewModel.Effect.OpenUrl(str2));
                }
                return unit2;
        }
    }
}
