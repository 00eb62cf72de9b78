/*
 * Immutable pair holding a PremiumOffersViewModel and one of its Refresh actions; the constructor
 * takes the action first.
 */
package com.obnomex.feature.premium.presentation.offer;

public final class OfferBinding {

    public final PremiumOffersViewModel presenter;
    public final PremiumOffersViewModel.Action.Refresh view;

    public OfferBinding(PremiumOffersViewModel.Action.Refresh refresh, PremiumOffersViewModel premiumOffersViewModel) {
        this.presenter = premiumOffersViewModel;
        this.view = refresh;
    }
}
