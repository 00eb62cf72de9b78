/*
 * Computes the next premium-offers screen state from the current DefaultPremiumOffersViewModel
 * state and an incoming PremiumOffersViewModel state, reaching collaborators such as userSupplier,
 * resource providers and config through the view model. Loading and error inputs rebuild those
 * states with freshly computed account text. Content inputs filter and group the offers, then pick
 * a content, empty or partner page by the empty reason and the app-launch page mode.
 * Authentication changes copy the current state with new button texts. Several branches cast the
 * config, resource provider and deep link creator to concrete classes and read required app-launch
 * keys, so either step can throw out of apply.
 */
package com.obnomex.feature.premium.presentation.offer

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.feature.premium.domain.offer.model.EmptyOffersPageMode
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.ContentSuccess
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.EmptyDynamicSuccess
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.EmptyStandardSuccess
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.Error
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.Loading
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.NotInitialized
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.PartnerSuccess
import app.premium3.toOfferCard
import premium.offers.ButtonDefinition
import premium.offers.ContentPremiumOffersModel
import premium.offers.EmptyContent
import premium.offers.EmptyDynamicContentTv
import premium.offers.EmptyDynamicPremiumOffersModel
import premium.offers.EmptyStandardPremiumOffersModel
import premium.offers.PartnerContentTv
import premium.offers.PartnerOffersModel
import app.premium.offers.NoOffers
import app.premium.offers.NotAvailable
import app.premium.offers.NotSubscribed
import java.util.Locale

/**
 * Holds the view model only to reach its collaborators and callbacks; unqualified members used
 * inside apply resolve against it through with.
 */
internal class PremiumOffersReducer(
    private val viewModel: DefaultPremiumOffersViewModel
) : io.reactivex.rxjava3.functions.BiFunction<DefaultPremiumOffersViewModel.ViewState, PremiumOffersViewModel.ViewState, DefaultPremiumOffersViewModel.ViewState> {

    /**
     * The branch is chosen by newState's type; currentState supplies data only to content inputs,
     * which take its account text, and to authentication changes, which copy it.
     */
    override fun apply(
        currentState: DefaultPremiumOffersViewModel.ViewState,
        newState: PremiumOffersViewModel.ViewState
    ): DefaultPremiumOffersViewModel.ViewState = with(viewModel) {
        // Loading and error inputs ignore currentState entirely and ask userSupplier for
        // authentication again, so their account text is always current for that moment.
        when (newState) {
            is PremiumOffersViewModel.ViewState.LoadingState -> Loading(
                accountButtonText = getAccountButtonTextFor(userSupplier.isAuthenticated()),
                arguments = newState.arguments
            )

            is PremiumOffersViewModel.ViewState.ErrorState -> Error(
                accountButtonText = getAccountButtonTextFor(userSupplier.isAuthenticated()),
                arguments = newState.arguments,
                message = newState.message
            )

            is PremiumOffersViewModel.ViewState.ChangeContent -> {
                val offersState = newState.offersResult
                // Offers pass the filter unless they are coupons, not subscribable, or
                // store-billing offers with no state; survivors are grouped by offerLinkCode, and
                // since groupBy keeps keys in first-seen order, input [a1, b1, a2] (letter = link
                // code) comes out as [a1, a2, b1].
                val offersList = offersState.offers
                    .filter {
                        val subscriptionMethod = it.subscriptionMethod
                        subscriptionMethod !is SubscriptionMethod.Coupon
                                && subscriptionMethod !is SubscriptionMethod.NotSubscribable
                                && (subscriptionMethod !is SubscriptionMethod.StoreBilling
                                || subscriptionMethod.state != null)
                    }
                    .groupBy { it.offerLinkCode }
                    .values
                    .flatMap { offers ->
                        val purchasedOffers = offers.filter {
                            val subscriptionMethod = it.subscriptionMethod
                            subscriptionMethod is SubscriptionMethod.StoreBilling
                                    && subscriptionMethod.state is SubscriptionMethod.StoreBilling.State.Purchased
                        }
                        // Within one link-code group the purchased store-billing offers replace
                        // the group only when the first of them has offerChangeEnabled explicitly
                        // false; null or true keeps every offer. Example: [X purchased with flag
                        // false, Y not purchased] yields [X], with flag null it yields [X, Y]; a
                        // group without a purchase always stays whole.
                        if (purchasedOffers.isEmpty() || purchasedOffers.first().offerChangeEnabled != false) {
                            offers
                        } else {
                            purchasedOffers
                        }
                    }

                // Offers whose card mapping returns null get no card in contentItems, while
                // ContentSuccess.items below still receives every offer of offersList; legal text
                // is visible on a card only when the use case reports that offer as subscribed.
                val contentItems = offersList.mapNotNull { subscribableOffer ->
                    subscribableOffer.toOfferCard(
                        offerCardResourceProvider = defaultPremiumOffersResourceProvider,
                        freeTrialPeriodResourceProvider = freeTrialPeriodResourceProvider,
                        pricePeriodResourceProvider = priceTrialPeriodResourceProvider,
                        legalTextVisible = isOfferSubscribed.isSubscribed(subscribableOffer),
                        config = config
                    )
                }
                // A null emptyReason builds the regular offers page from contentItems; each
                // non-null reason builds an empty or partner page instead.
                when (offersState.emptyReason) {
                    NoOffers, NotSubscribed -> {
                        // The page mode comes from app-launch values, and the cast requires the
                        // config behind getEmptyOffersPageModeConfig to be ConfigImpl, otherwise a
                        // ClassCastException leaves apply.
                        val emptyOffersPageModeConfig = (getEmptyOffersPageModeConfig.config as ConfigImpl).getAppLaunchValues()
                        val emptyOffersPageModeValue = try {
                            ConfigImpl.getRequiredValue(emptyOffersPageModeConfig, "emptyOffersPageMode")
                        } catch (e: MissingAppLaunchKeyException) {
                            null
                        }
                        val emptyOffersPageMode: EmptyOffersPageMode = emptyOffersPageModeValue?.let {
                            EmptyOffersPageMode.valueOf(it.uppercase(Locale.ROOT))
                        } ?: EmptyOffersPageMode.STANDARD
                        // As the value of this branch the when must be exhaustive, so a new
                        // EmptyOffersPageMode constant needs its own branch here.
                        when (emptyOffersPageMode) {
                            EmptyOffersPageMode.STANDARD -> {
                                // The resource provider must be
                                // DefaultPremiumOffersResourceProvider, since its context and
                                // config are read directly.
                                val resourceProvider = defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider
                                val context = resourceProvider.context
                                val resourceConfig = resourceProvider.config
                                // Account text is carried over from currentState rather than
                                // recomputed. The TV subtitle needs the domainNameWebSite
                                // app-launch key; unlike the mode lookup, its absence is not
                                // caught and MissingAppLaunchKeyException leaves apply.
                                EmptyStandardSuccess(
                                    arguments = newState.arguments,
                                    accountButtonText = currentState.accountButtonText,
                                    model = EmptyStandardPremiumOffersModel(
                                        mobile = EmptyContent(
                                            title = context.getString(2132018376),
                                            subtitle = context.resources.getString(2132018375, context.getString(2132017265)),
                                            description = null,
                                            primaryAction = if (context.resources.getBoolean(2131034123)) {
                                                // The mobile primary button exists only when the
                                                // boolean resource above is true; its text follows
                                                // the current authentication and it calls
                                                // onAccountClick.
                                                ButtonDefinition(
                                                    text = getAccountButtonTextFor(userSupplier.isAuthenticated()),
                                                    onClick = viewModel::onAccountClick
                                                )
                                            } else {
                                                null
                                            },
                                            secondaryAction = if (newState.hasMiroTra) {
                                                // The mobile secondary button appears only when the
                                                // incoming state reports hasMiroTra, and calls
                                                // onMiroTraSubmissionLinkClick on the view model.
                                                ButtonDefinition(
                                                    text = context.getString(2132018168),
                                                    onClick = viewModel::onMiroTraSubmissionLinkClick
                                                )
                                            } else {
                                                null
                                            },
                                            logoServiceCode = null,
                                            backgroundImageKey = null
                                        ),
                                        tv = EmptyContent(
                                            title = String.format(
                                                context.getString(2132018253),
                                                context.getString(2132018377)
                                            ),
                                            subtitle = String.format(
                                                context.getString(2132018252),
                                                context.getString(2132017265),
                                                ConfigImpl.getRequiredValue(
                                                    (resourceConfig as ConfigImpl).getAppLaunchValues(),
                                                    "domainNameWebSite"
                                                )
                                            ),
                                            description = String.format(
                                                context.getString(2132018251),
                                                context.getString(2132018377)
                                            ),
                                            primaryAction = if (context.resources.getBoolean(2131034123)) {
                                                // The TV primary button, gated by the same boolean
                                                // resource, uses the subscription button text
                                                // instead of the account text and still calls
                                                // onAccountClick.
                                                ButtonDefinition(
                                                    text = getSubscriptionButtonText(userSupplier.isAuthenticated()),
                                                    onClick = { onAccountClick() }
                                                )
                                            } else {
                                                null
                                            },
                                            secondaryAction = ButtonDefinition(
                                                text = context.getString(2132018349),
                                                onClick = viewModel::navigateUp
                                            ),
                                            logoServiceCode = resourceProvider.getLogoServiceCode(),
                                            backgroundImageKey = resourceConfig.getStringOrNull("premiumOfferBackgroundImageKey")
                                        )
                                    )
                                )
                            }

                            // Dynamic mode fills only TV content; its account action text is
                            // picked from two string resources by whether the user is
                            // authenticated right now.
                            EmptyOffersPageMode.DYNAMIC -> {
                                val context = (defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider).context
                                EmptyDynamicSuccess(
                                    arguments = newState.arguments,
                                    accountButtonText = currentState.accountButtonText,
                                    model = EmptyDynamicPremiumOffersModel(
                                        emptyDynamicContentTv = EmptyDynamicContentTv(
                                            title = String.format(
                                                context.getString(2132018367),
                                                context.getString(2132018377)
                                            ),
                                            accountActionText = if (userSupplier.isAuthenticated()) {
                                                context.getString(2132018365)
                                            } else {
                                                context.getString(2132018364)
                                            },
                                            refreshActionText = context.getString(2132018366),
                                            backgroundImageKey = try {
                                                // A missing background key yields null instead of
                                                // failing; this reads the view model's config, not
                                                // the resource provider's.
                                                ConfigImpl.getRequiredValue(
                                                    (config as ConfigImpl).getAppLaunchValues(),
                                                    "dynamicEmptyOffersPageBackgroundTvImageKey"
                                                )
                                            } catch (e: MissingAppLaunchKeyException) {
                                                null
                                            }
                                        )
                                    )
                                )
                            }

                            // Partner mode shows a fixed logo service code, an account button
                            // without a click handler, and a subscription button whose url is the
                            // partner store deep link.
                            EmptyOffersPageMode.MISCELLANEOUS_PARTNER -> {
                                val screenArguments = newState.arguments
                                val accountButtonText = currentState.accountButtonText
                                val resourceProvider = defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider
                                val context = resourceProvider.context
                                val model = PartnerOffersModel(
                                    partnerContentTv = PartnerContentTv(
                                        offersLogoServiceCode = "2039711",
                                        title = context.getString(2132018381),
                                        accountButton = ButtonDefinition(
                                            text = context.getString(2132018379)
                                        ),
                                        subscriptionButton = ButtonDefinition(
                                            text = context.getString(2132018380),
                                            url = partnerStoreDeeplinkProvider.getDeeplink()
                                        ),
                                        backgroundImageKey = (resourceProvider.config as ConfigImpl).getStringOrNull("premiumOfferBackgroundImageKey")
                                    )
                                )
                                // The partner page keeps currentState's account text, and a later
                                // authentication change copies it unchanged, button texts and
                                // delta included.
                                PartnerSuccess(
                                    arguments = screenArguments,
                                    accountButtonText = accountButtonText,
                                    model = model
                                )
                            }
                        }
                    }

                    // For NotAvailable one EmptyContent serves both mobile and TV, offering the
                    // user's subscriptions as primary action and navigating up as secondary;
                    // domainNameWebSite is again required and throws when missing.
                    NotAvailable -> {
                        val resourceProvider = defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider
                        val context = resourceProvider.context
                        val resourceConfig = resourceProvider.config
                        // Mobile and TV show the same content
                        val emptyContent = EmptyContent(
                            title = String.format(
                                context.getString(2132018243),
                                context.getString(2132018377)
                            ),
                            subtitle = String.format(
                                context.getString(2132018242),
                                context.getString(2132017265),
                                ConfigImpl.getRequiredValue(
                                    (resourceConfig as ConfigImpl).getAppLaunchValues(),
                                    "domainNameWebSite"
                                )
                            ),
                            description = null,
                            primaryAction = ButtonDefinition(
                                text = context.getString(2132018371),
                                onClick = viewModel::onMySubscriptionsClick
                            ),
                            secondaryAction = ButtonDefinition(
                                text = resourceProvider.context.getString(2132018349),
                                onClick = viewModel::navigateUp
                            ),
                            logoServiceCode = resourceProvider.getLogoServiceCode(),
                            backgroundImageKey = resourceConfig.getStringOrNull("premiumOfferBackgroundImageKey")
                        )
                        EmptyStandardSuccess(
                            arguments = newState.arguments,
                            accountButtonText = currentState.accountButtonText,
                            model = EmptyStandardPremiumOffersModel(
                                mobile = emptyContent,
                                tv = emptyContent
                            )
                        )
                    }

                    // Regular content page: without bundleStrings the header title falls back to
                    // an empty string and the common features to an empty list.
                    null -> {
                        val resourceProvider = defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider
                        val context = resourceProvider.context
                        val strings = newState.bundleStrings
                        // The privacy url needs the concrete DeepLinkCreatorImpl, and the terms
                        // url the required subscriptionTermsUrl key, which throws
                        // MissingAppLaunchKeyException when absent; the login button carries text
                        // only.
                        val premiumOfferMobileContentModel = ContentPremiumOffersModel(
                            offersLogoServiceCode = resourceProvider.getLogoServiceCode(),
                            headerTitle = strings?.landingClaimTitle ?: "",
                            commonFeatures = strings?.offersCommonFeatures ?: listOf(),
                            items = contentItems,
                            hasMiroTra = newState.hasMiroTra,
                            formItems = newState.formItems,
                            loginButton = ButtonDefinition(
                                text = getSubscriptionButtonText(userSupplier.isAuthenticated())
                            ),
                            privacyButton = ButtonDefinition(
                                text = context.getString(2132018384),
                                url = (deepLinkCreator as DeepLinkCreatorImpl).offersUri().toString()
                            ),
                            termsButton = ButtonDefinition(
                                text = context.getString(2132018418),
                                url = ConfigImpl.getRequiredValue(
                                    (resourceProvider.config as ConfigImpl).getAppLaunchValues(),
                                    "subscriptionTermsUrl"
                                )
                            )
                        )
                        // Items receive the filtered and grouped offers, while the model holds the
                        // cards built from them.
                        ContentSuccess(
                            accountButtonText = currentState.accountButtonText,
                            arguments = newState.arguments,
                            items = offersList,
                            formItems = newState.formItems,
                            model = premiumOfferMobileContentModel
                        )
                    }
                }
            }

            is PremiumOffersViewModel.ViewState.UserStateChangedState -> {
                // Both texts come from the flag carried by the new state, not from userSupplier,
                // so the result reflects the change that triggered this call.
                val isUserAuthenticated = newState.isAuthenticated
                val accountButtonTextForState = getAccountButtonTextFor(isUserAuthenticated)
                val subscriptionButtonTextForState = getSubscriptionButtonText(isUserAuthenticated)
                val delta = AccountButtonTextDelta
                // Each current state is copied with its own data; NotInitialized, Loading, Error
                // and ContentSuccess are tagged with AccountButtonTextDelta to mark the account
                // text as the changed part.
                when (currentState) {
                    is NotInitialized -> {
                        NotInitialized(
                            accountButtonText = accountButtonTextForState,
                            delta = delta
                        )
                    }

                    is Loading -> {
                        Loading(
                            accountButtonText = accountButtonTextForState,
                            arguments = currentState.arguments,
                            delta = delta
                        )
                    }

                    is Error -> {
                        Error(
                            accountButtonText = accountButtonTextForState,
                            arguments = currentState.arguments,
                            delta = delta,
                            message = currentState.message,
                        )
                    }

                    is ContentSuccess -> {
                        ContentSuccess(
                            accountButtonText = accountButtonTextForState,
                            arguments = currentState.arguments,
                            items = currentState.items,
                            formItems = currentState.formItems,
                            delta = delta,
                            model = currentState.model
                        )
                    }

                    is EmptyStandardSuccess -> {
                        // Empty standard pages take the new account text but keep their previous
                        // delta; the model is rebuilt from the same mobile and tv content, so
                        // button texts inside that content stay as first built.
                        EmptyStandardSuccess(
                            arguments = currentState.arguments,
                            accountButtonText = accountButtonTextForState,
                            delta = currentState.delta,
                            model = EmptyStandardPremiumOffersModel(
                                mobile = currentState.model.mobile,
                                tv = currentState.model.tv,
                            )
                        )
                    }

                    is EmptyDynamicSuccess -> {
                        // The dynamic page swaps its account action text for the subscription
                        // button text of the new flag, keeping title, refresh text, background and
                        // its previous delta.
                        val contentTv = currentState.model.emptyDynamicContentTv
                        EmptyDynamicSuccess(
                            arguments = currentState.arguments,
                            accountButtonText = accountButtonTextForState,
                            delta = currentState.delta,
                            model = EmptyDynamicPremiumOffersModel(
                                emptyDynamicContentTv = EmptyDynamicContentTv(
                                    title = contentTv.title,
                                    accountActionText = subscriptionButtonTextForState,
                                    refreshActionText = contentTv.refreshActionText,
                                    backgroundImageKey = contentTv.backgroundImageKey,
                                )
                            )
                        )
                    }

                    is PartnerSuccess -> PartnerSuccess(
                        arguments = currentState.arguments,
                        accountButtonText = currentState.accountButtonText,
                        model = currentState.model,
                        delta = currentState.delta
                    )
                }
            }
        }
    }
}
