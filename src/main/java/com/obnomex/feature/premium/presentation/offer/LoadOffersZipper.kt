package com.obnomex.feature.premium.presentation.offer

import app.premium.offers.SubscribableOffersResult
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import io.reactivex.rxjava3.functions.Function4
import java.util.Optional

/**
 * Joins what a Refresh loaded (the subscriptions refresh, the offers, the form items and the bundle
 * strings) into the content change of its arguments. A coupon offer tells that a coupon can be
 * redeemed on the page.
 */
class LoadOffersZipper(
    private val result: PremiumOffersViewModel.Action.Refresh,
    private val viewModel: PremiumOffersViewModel,
) : Function4<Boolean, SubscribableOffersResult, List<*>, Optional<BundleStrings>, PremiumOffersViewModel.ViewState> {
    override fun apply(
        refreshed: Boolean,
        offers: SubscribableOffersResult,
        formItems: List<*>,
        bundleStrings: Optional<BundleStrings>,
    ): PremiumOffersViewModel.ViewState = PremiumOffersViewModel.ViewState.ChangeContent(
        arguments = result.arguments,
        offersResult = offers,
        formItems = formItems.filterIsInstance<FormItem>(),
        bundleStrings = bundleStrings.orElse(null),
        hasMiroTra = offers.offers.any { it.subscriptionMethod is SubscriptionMethod.Coupon },
    )
}
