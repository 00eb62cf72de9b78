/*
 * Reduces each view state to a UI state: Loading becomes LoadingState, errors become a localized
 * message, and content is turned into one display model per subscription item. Those models then
 * pick one of three screens. The previous state is never read, so the output depends only on the
 * incoming view state. The private conversion does the per-item work: price and period text,
 * feature lists, change/subscribe and cancel/restore actions, a details line built from dates and
 * discount, and a provider label. Context, config and formatters all come from the shared view
 * model.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import android.content.Context
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.premium.domain.offer.model.Price
import com.obnomex.feature.premium.domain.subscription.model.AmazonStoreMethod
import com.obnomex.feature.premium.domain.subscription.model.OtherMethod
import com.obnomex.feature.premium.domain.subscription.model.OtherStoreMethod
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.tornado.molecule.settings.Available
import com.obnomex.tornado.molecule.settings.Other
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import com.obnomex.tornado.molecule.settings.Subscribed
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import time.Period
import app.ui.util2.ContextStringHelper
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal class SubscriptionsStateReducer(private val viewModel: SubscriptionsViewModel) :
    io.reactivex.rxjava3.functions.BiFunction<SubscriptionsViewModel.UiState, SubscriptionsViewModel.ViewState, SubscriptionsViewModel.UiState> {

    /**
     * Re-read on every access; the cast throws ClassCastException if the resource manager is
     * another implementation.
     */
    private val context: Context
        get() = (viewModel.subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context

    override fun apply(
        previousState: SubscriptionsViewModel.UiState,
        viewState: SubscriptionsViewModel.ViewState
    ): SubscriptionsViewModel.UiState =
        when (viewState) {
            is Loading -> LoadingState
            is SubscriptionsViewModel.ViewState.Content ->
                with(viewState) {
                    val subscriptions = subscriptionsResult.subscriptions
                    // One model per result item, in the same order, so the status checks below
                    // mirror the item kinds.
                    val settingsSubscriptions = subscriptionsResult.convertIntoModels()

                    when {
                        settingsSubscriptions.isEmpty() -> {
                            // ALREADY_SUBSCRIBED is the only reason that shows the restore hint;
                            // null and every other reason show the subscribe hint.
                            val hintModel = when (subscriptionsResult.noStoreBillingReason) {
                                null -> viewModel.subscribeSettings
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.ALREADY_SUBSCRIBED -> viewModel.restoreSettings
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.NOT_AVAILABLE -> viewModel.subscribeSettings
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.NONE_FROM_BACKEND,
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.BILLING_SERVICES_UNAVAILABLE -> viewModel.subscribeSettings
                            }

                            SubscriptionsViewModel.UiState.NoOffer(
                                rawItems = subscriptions,
                                canRetrieve = hasRetrievablePurchases,
                                noSubscriptionItem = hintModel
                            )
                        }
                        // Exactly one Subscribed and no Available gives the single screen. For
                        // example, [Subscribed, Other] matches, while [Subscribed, Available],
                        // [Subscribed, Subscribed] and [Other] all fall to the combined list.
                        settingsSubscriptions.count { it.status is Subscribed } == 1
                            && settingsSubscriptions.none { it.status is Available } -> {
                            SubscriptionsViewModel.UiState.SingleSubscribedOffer(
                                rawItems = subscriptions,
                                canRetrieve = hasRetrievablePurchases,
                                subscription = settingsSubscriptions.first { it.status is Subscribed }
                            )
                        }
                        else -> SubscriptionsViewModel.UiState.SubscribedAndAvailableOffers(
                            rawItems = subscriptions,
                            canRetrieve = hasRetrievablePurchases,
                            items = settingsSubscriptions
                        )
                    }
                }
            is SubscriptionsViewModel.ViewState.Error ->
                with(viewState) {
                    // Store billing failures show the helper's default label; a missing login has
                    // its own message and anything else gets the generic premium error.
                    val message = when (throwable) {
                        is StoreBillingException -> {
                            val code = throwable.result.code
                            ContextStringHelper.getDefaultLabel(context)
                        }
                        is UserNotLoggedException -> context.getString(R.string.feature_premium_error_account_not_logged)
                        else -> context.getString(R.string.feature_premium_error)
                    }

                    SubscriptionsViewModel.UiState.Error(message)
                }
        }

    /**
     * Builds a SettingsSubscriptionsModel for each item, reading context and config from the view
     * model on every call.
     */
    private fun GetCurrentSubscriptionsUseCase.Result.convertIntoModels() =
        subscriptions
            .map { subscriptionResult ->

                val status = when (subscriptionResult) {
                    is GetCurrentSubscriptionsUseCase.Result.Item.Subscribed -> Subscribed
                    is GetCurrentSubscriptionsUseCase.Result.Item.Available -> Available
                    is GetCurrentSubscriptionsUseCase.Result.Item.Other -> Other
                }

                val name = subscriptionResult.offer.title
                val category = subscriptionResult.offer.label
                val price = subscriptionResult.price
                // Items without a price get no price text at all.
                val displayablePrice = if (price != null) {
                    // A free coupon subscription shows its price without a period
                    val period = when (subscriptionResult) {
                        is GetCurrentSubscriptionsUseCase.Result.Item.Subscribed ->
                            if (subscriptionResult.subscription.subscriptionMethod is Subscription.SubscriptionMethod.MiroTra) null else price.period
                        is GetCurrentSubscriptionsUseCase.Result.Item.Available -> price.period
                        is GetCurrentSubscriptionsUseCase.Result.Item.Other -> price.period
                    }
                    val formatPriceAndPeriodUseCase = viewModel.formatPriceAndPeriodUseCase
                    val periodPrice = Price(price.price, price.currency, period)
                    // Currency.getInstance throws IllegalArgumentException for an unknown currency
                    // code, and that exception is not caught here.
                    val currency = Currency.getInstance(periodPrice.currency)
                    // The number format follows the device's default locale, but the currency
                    // symbol comes from the price.
                    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
                    currencyFormat.currency = currency
                    val formattedPrice = currencyFormat.format(periodPrice.price)
                    val isoPeriod = periodPrice.period
                    // A period that fails to parse yields no label. Days win over weeks and weeks
                    // over months: 1 week 3 days gives formatDays(10), and 1 year 2 months gives
                    // formatMonths(14). Years count alone only when nothing else is set, and an
                    // all-zero period gives no label.
                    val periodLabel = if (isoPeriod != null) {
                        val periodFormatter = formatPriceAndPeriodUseCase.periodResourceProvider
                        try {
                            val parsedPeriod = Period.fromString(isoPeriod)
                            val years = parsedPeriod.years
                            val weeks = parsedPeriod.weeks
                            val days = parsedPeriod.days
                            when {
                                days > 0 -> periodFormatter.formatDays(weeks * 7 + days)
                                weeks > 0 -> periodFormatter.formatWeeks(weeks)
                                parsedPeriod.months > 0 -> periodFormatter.formatMonths(years * 12 + parsedPeriod.months)
                                years > 0 -> periodFormatter.formatYears(years)
                                else -> null
                            }
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } else {
                        null
                    }
                    // The label is appended directly, with no separator added here.
                    if (periodLabel != null) formattedPrice + periodLabel else formattedPrice
                } else {
                    null
                }
                // The list keeps trimmed titles, while the joined text puts each untrimmed title
                // on its own line behind a bullet.
                val features = subscriptionResult.offer.features.map { feature -> feature.title.trim() }
                val featuresJoined = subscriptionResult.offer.features.joinToString("\n") { "\u2022 ${it.title}" }
                // A subscribed item gets a CHANGE action only when the config flag is on (off by
                // default) and it has raw items; an available item always gets SUBSCRIBE, and
                // Other gets none.
                val editActionModel =
                    if (subscriptionResult is GetCurrentSubscriptionsUseCase.Result.Item.Subscribed)
                        // The cast throws ClassCastException if the config is another
                        // implementation.
                        if ((viewModel.config as ConfigImpl).getBooleanOrDefault(
                                "incrementalOffersEnabled",
                                false
                            )
                            && subscriptionResult.rawItems.isNotEmpty()
                        ) {
                            SettingsSubscriptionsModel.Action(
                                offerCode = subscriptionResult.offer.code,
                                type = SettingsSubscriptionsModel.Action.Type.CHANGE,
                                title = context.getString(R.string.feature_premium_subscriptions_change_offer_title)
                            )
                        } else {
                            null
                        }
                    else
                        if (subscriptionResult is GetCurrentSubscriptionsUseCase.Result.Item.Available)
                            SettingsSubscriptionsModel.Action(
                                offerCode = subscriptionResult.offer.code,
                                type = SettingsSubscriptionsModel.Action.Type.SUBSCRIBE,
                                title = context.getString(R.string.feature_premium_subscriptions_subscribe_title)
                            )
                        else
                            null

                // Only Play Store subscriptions can show CANCEL (when Cancelable) or RESTORE (when
                // Restorable); other methods and a null editable get no action.
                val cancelActionModel = if (subscriptionResult is GetCurrentSubscriptionsUseCase.Result.Item.Subscribed)
                    when ((subscriptionResult.subscription.subscriptionMethod as? Subscription.SubscriptionMethod.PlayStore)?.editable) {
                        is Subscription.Editable.Cancelable -> SettingsSubscriptionsModel.Action(
                            offerCode = subscriptionResult.offer.code,
                            type = SettingsSubscriptionsModel.Action.Type.CANCEL,
                            title = context.getString(R.string.feature_premium_subscriptions_cancel_title)
                        )
                        is Subscription.Editable.Restorable -> SettingsSubscriptionsModel.Action(
                            offerCode = subscriptionResult.offer.code,
                            type = SettingsSubscriptionsModel.Action.Type.RESTORE,
                            title = context.getString(R.string.feature_premium_subscriptions_reactivate_title)
                        )
                        else -> null
                    }
                else
                    null

                val logoUrl = subscriptionResult.offer.extra?.logoPath

                // Details text exists only for subscribed items; available and other items get
                // null.
                val subscriptionModel = when (subscriptionResult) {
                    is GetCurrentSubscriptionsUseCase.Result.Item.Subscribed -> {
                        val subscription = subscriptionResult.subscription

                        val discount = subscription.currentContract.discount
                        val dateFormat = viewModel.dateFormat
                        val subscriptionMethod = subscription.subscriptionMethod
                        val freeTrial = subscription.freeTrial
                        // Coupon-style subscriptions show their end date, Play Store ones a
                        // cancel, downgrade or trial date, and any other method only the trial
                        // end.
                        val dateTerm: CharSequence? = when (subscriptionMethod) {
                            is Subscription.SubscriptionMethod.MiroTra -> {
                                val endDate = subscriptionMethod.endDate
                                // Without an end date, the coupon shows no date term.
                                if (endDate == null) {
                                    null
                                } else {
                                    context.resources.getString(
                                        R.string.feature_premium_subscriptions_coupon_end_date,
                                        dateFormat.format(endDate.toLong())
                                    )
                                }
                            }
                            is Subscription.SubscriptionMethod.PlayStore -> {
                                val editable = subscriptionMethod.editable
                                val downgraded = subscriptionMethod.downgraded
                                val restorableEndDate = (editable as? Subscription.Editable.Restorable)?.endDateCancel
                                // A pending cancellation outranks a scheduled downgrade, which
                                // outranks a plain free trial; each of the first two also mentions
                                // the trial end when a trial exists.
                                when {
                                    restorableEndDate != null ->
                                        if (freeTrial != null) {
                                            context.resources.getString(
                                                R.string.feature_premium_subscriptions_free_trial_and_end_date,
                                                dateFormat.format(freeTrial.endDate),
                                                dateFormat.format(restorableEndDate)
                                            )
                                        } else {
                                            context.resources.getString(
                                                R.string.feature_premium_subscriptions_end_date,
                                                dateFormat.format(restorableEndDate)
                                            )
                                        }
                                    downgraded != null ->
                                        if (freeTrial != null) {
                                            context.resources.getString(
                                                R.string.feature_premium_subscriptions_free_trial_and_downgrade,
                                                dateFormat.format(freeTrial.endDate),
                                                downgraded.downgradeOfferTitle,
                                                dateFormat.format(downgraded.startDate)
                                            )
                                        } else {
                                            context.resources.getString(
                                                R.string.feature_premium_subscriptions_downgrade,
                                                downgraded.downgradeOfferTitle,
                                                dateFormat.format(downgraded.startDate)
                                            )
                                        }
                                    freeTrial != null -> context.resources.getString(
                                        R.string.feature_premium_subscriptions_free_trial_end_date,
                                        dateFormat.format(freeTrial.endDate)
                                    )
                                    else -> null
                                }
                            }
                            else ->
                                if (freeTrial == null) {
                                    null
                                } else {
                                    context.resources.getString(
                                        R.string.feature_premium_subscriptions_free_trial_end_date,
                                        dateFormat.format(freeTrial.endDate)
                                    )
                                }
                        }
                        when {
                            // The discount is appended to the date term when both exist, or passed
                            // with null when there is no date term; with neither, details are
                            // null.
                            dateTerm != null && discount != null -> viewModel.appendDiscount(discount, dateTerm)
                            dateTerm != null && discount == null -> dateTerm
                            dateTerm == null && discount != null -> viewModel.appendDiscount(discount, null)
                            else -> null
                        }
                    }
                    is GetCurrentSubscriptionsUseCase.Result.Item.Available -> null
                    is GetCurrentSubscriptionsUseCase.Result.Item.Other -> null
                }

                // Only subscribed items have a provider name.
                val providerName = if (subscriptionResult is GetCurrentSubscriptionsUseCase.Result.Item.Subscribed) {
                    subscriptionResult.subscription.subscriptionMethod.run {
                        when (this) {
                            is Subscription.SubscriptionMethod.PlayStore -> {
                                // An editable Play Store subscription gets no provider label; the
                                // label is shown only when editable is null.
                                if (editable != null) {
                                    null
                                } else {
                                    context.getString(R.string.feature_premium_subscriptions_method_playstore_label)
                                }
                            }
                            is AmazonStoreMethod -> context.getString(R.string.feature_premium_subscriptions_method_amazon_label)
                            is OtherStoreMethod -> context.getString(R.string.feature_premium_subscriptions_method_other_store_label)
                            is Subscription.SubscriptionMethod.Partner -> {
                                when {
                                    // The partner code "bytel" has its own label, and every other
                                    // partner code shares the generic partner label.
                                    partnerCode == "bytel" -> context.getString(R.string.feature_premium_subscriptions_method_bytel_label)
                                    else -> context.getString(R.string.feature_premium_subscriptions_method_partner_label)
                                }
                            }
                            is Subscription.SubscriptionMethod.MiroTra -> ""
                            is OtherMethod -> context.getString(R.string.feature_premium_subscriptions_method_partner_label)
                        }
                    }
                } else {
                    null
                }

                // The assembled model pairs the status with all derived texts and actions, and
                // fields that do not apply are null.
                SettingsSubscriptionsModel(
                    status = status,
                    name = name,
                    category = category,
                    displayablePrice = displayablePrice,
                    features = features,
                    allFeatureDescriptions = featuresJoined,
                    details = subscriptionModel,
                    editAction = editActionModel,
                    cancelAction = cancelActionModel,
                    providerName = providerName,
                    logoUrl = logoUrl
                )
            }
}
