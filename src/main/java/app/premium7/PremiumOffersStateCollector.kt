/*
 * Renders each premium offers view state into the fragment's binding by switching a flipper
 * between pages: 0 shows the offers list, 1 the standard empty page, 2 the dynamic empty page, 3
 * the partner page, 4 the error page and 5 loading. Each branch leaves the views untouched while
 * the binding is null. The offers list maps model items to card models whose clicks go to a
 * PremiumOffersCallback in click mode, then sets Compose content. The empty and partner pages bind
 * texts, images and buttons, and their buttons use click listeners selected by an index.
 */
package app.premium7

import android.util.TypedValue
import androidx.compose.ui.graphics.Color
import androidx.core.view.isVisible
import app.asset.getImagePath
import app.common.getThemeColor
import app.icons.getIconPath
import app.image5.ImageLocator
import app.image5.ImageSource
import app.image5.loadInto
import app.image5.keyToUri
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.price.PriceNotFormatted
import app.tornado2.ActionItem
import app.ui.content.OfferCardItemModel
import app.view.setTextOrHide
import coil.load
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.compose.molecule.button.setTextOrHide
import util.collections.toEntryList as toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class PremiumOffersStateCollector(
    private val fragment: DefaultPremiumOffersFragment,
) : FlowCollector<ViewState> {

    @Suppress("LongMethod")
    override suspend fun emit(value: ViewState) {
        when (value) {
            is ViewState.NotInitialized -> {
                // NotInitialized shares the error page with Error, but it shows a fixed
                // loading-error string instead of a message from the state.
                val message = fragment.getString(R.string.premium_offers_error_loading)
                fragment.binding?.run {
                    errorText.setText(message)
                    flipper.displayedChild = 4
                }
            }
            is ViewState.ContentSuccess -> {
                fragment.binding?.run {
                    val model = value.model
                    flipper.displayedChild = 0
                    // Taking the host ComposeView out of focus leaves focus to the composed
                    // content.
                    composeView.isFocusable = false
                    val background = fragment.requireContext()
                            .getImagePath("images/common/bg_offers_tv.jpg")
                    val backgroundColor = fragment.requireContext().theme
                            .getThemeColor(android.R.attr.windowBackground, TypedValue())
                    // Mode 1 makes the callback treat its argument as a card click, and each card
                    // passes back the offer it was built from.
                    val callback = PremiumOffersCallback(fragment, 1)
                    val logo = fragment.requireContext()
                            .getImagePath(fragment.serviceIconsProvider.buildIconName(ServiceIconType.COLORED, model.offersLogoServiceCode, 36, true))
                    val offers = model.items.map { offer ->
                        OfferCardItemModel(
                            pill = if (offer.highlighted && offer.marketingMessage.isNotEmpty()) offer.marketingMessage else null,
                            image = offer.image?.id?.let { ImageSource.RemoteImageId(it) },
                            title = offer.title,
                            freeTrial = offer.freeTrial,
                            pricePeriodicity = PriceNotFormatted.concat(offer.price, offer.periodicity),
                            features = offer.offerFeatures.toImmutableList(),
                            action = ActionItem.Simple(offer.actionText, null, offer.actionText),
                            onActionClick = { callback(offer) },
                        )
                    }.toImmutableList()
                    val content = TvOfferPageContent(
                        backgroundImage = background,
                        backgroundColor = Color(backgroundColor),
                        image = logo,
                        title = fragment.requireContext().getString(R.string.premium_offers_bundle_noad_list_title),
                        items = offers,
                        alreadyLoginButton = model.loginButton.text,
                        confidentialityButton = model.privacyButton.text,
                        termsButton = model.termsButton.text,
                        arePillOrPromoEndDateDisplayed = offers.any { it.pill != null || it.promoEndDate != null },
                    )
                    // Each ContentSuccess emission replaces the composed content with one built
                    // from the latest model.
                    composeView.setContent {
                        PremiumOffersScreen(content, fragment, model)
                    }
                }
            }
            is ViewState.EmptyStandardSuccess -> {
                fragment.binding?.run {
                    val content = value.model.tv
                    flipper.displayedChild = 1
                    title.setTextOrHide(content.title)
                    backgroundImage.loadInto(ImageLocator.keyToUri(content.backgroundImageKey))
                    subtitle.setTextOrHide(content.subtitle)
                    description.setTextOrHide(content.description)
                    primaryButton.run {
                        setTextOrHide(content.primaryAction?.text)
                        // Focus is requested only if the button is still visible after
                        // setTextOrHide has run with the action text.
                        if (isVisible) {
                            requestFocus()
                        }
                        // Index 0 marks the primary action and index 1 marks the secondary action
                        // for the same content.
                        setOnClickListener(PremiumOffersPresenterClickListener(content, 0))
                    }
                    secondaryButton.run {
                        setTextOrHide(content.secondaryAction?.text)
                        setOnClickListener(PremiumOffersPresenterClickListener(content, 1))
                    }
                    val logoServiceCode = content.logoServiceCode
                    // A non-empty service code shows its colored icon on buttonFlipper child 1; a
                    // null or empty code shows child 0.
                    if (!logoServiceCode.isNullOrEmpty()) {
                        val iconPath = fragment.serviceIconsProvider.getIconPath(ServiceIconType.COLORED, logoServiceCode)
                        serviceIcon.load(serviceIcon.context.getImagePath(iconPath))
                        buttonFlipper.displayedChild = 1
                    } else {
                        buttonFlipper.displayedChild = 0
                    }
                }
            }
            is ViewState.EmptyDynamicSuccess -> {
                fragment.binding?.run {
                    val content = value.model.emptyDynamicContentTv
                    flipper.displayedChild = 2
                    tvTitle.setTextOrHide(content.title)
                    tvBackgroundImage.loadInto(ImageLocator.keyToUri(content.backgroundImageKey))
                    tvAccountButton.run {
                        text = content.accountActionText
                        // The dynamic page uses fragment listener indexes 1 for the account button
                        // and 2 for the refresh button, while the partner page uses index 0.
                        setOnClickListener(PremiumOffersFragmentClickListener(fragment, 1))
                        requestFocus()
                    }
                    tvSubscriptionButton.run {
                        text = content.refreshActionText
                        setOnClickListener(PremiumOffersFragmentClickListener(fragment, 2))
                    }
                }
            }
            is ViewState.Error -> {
                val message = value.message
                fragment.binding?.run {
                    errorText.setText(message)
                    flipper.displayedChild = 4
                }
            }
            is ViewState.Loading -> {
                // Loading only switches the page, so views on the other pages keep whatever they
                // showed before.
                fragment.binding?.flipper?.displayedChild = 5
            }
            is ViewState.PartnerSuccess -> {
                fragment.binding?.run {
                    val content = value.model.partnerContentTv
                    flipper.displayedChild = 3
                    // With a null logo code nothing is loaded, and partnerLogo keeps its earlier
                    // image.
                    content.offersLogoServiceCode?.let {
                        partnerLogo.loadInto(ImageLocator.keyToUri(it))
                    }
                    partnerTitle.setTextOrHide(content.title)
                    partnerBackgroundImage.loadInto(ImageLocator.keyToUri(content.backgroundImageKey))
                    partnerAccountButton.run {
                        requestFocus()
                        text = content.accountButton.text
                        setOnClickListener(PremiumOffersFragmentClickListener(fragment, 0))
                        requestFocus()
                    }
                    partnerSubscriptionButton.run {
                        text = content.subscriptionButton.text
                        // Subscription clicks open the button's url (the partner store) in a
                        // view intent.
                        setOnClickListener { content.subscriptionButton.url?.let { try { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } catch (e: ActivityNotFoundException) { } } }
                    }
                }
            }
        }
    }
}
