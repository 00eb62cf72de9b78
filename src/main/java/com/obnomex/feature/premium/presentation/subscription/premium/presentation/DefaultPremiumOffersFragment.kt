package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.feature.premium.presentation.form.FormFlow
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel
import com.obnomex.feature.premium.presentation.offer.MySubscriptions
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.dialog.SimpleDialogFragment
import drawable.icon.SimpleDialogCallbacks as DialogListener
import app.lifecycle.EventObserver
import app.common.ThemeUtils
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel
import form5.FormItemsViewsFactory
import com.obnomex.tornado.drawable.ServiceIconsProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.premium7.PremiumOffersFragmentArgs as DefaultPremiumOffersFragmentArgs
import app.premium7.collectPremiumOffersState
import scope.ScopeFactory.getScope as fragmentScope
import scope.ScopeFactory.viewModelFactoryProducer
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider
import com.obnomex.component.urilauncher.UriLauncher

class DefaultPremiumOffersFragment : Fragment(), DialogListener {

    /**
     * requestedOffers and origin feed the Load request sent from onResume.
     */
    private val navArgsLazy by navArgs<DefaultPremiumOffersFragmentArgs>()
    val viewModel: DefaultPremiumOffersViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))
    private val navigationRequestLauncher: NavigationRequestLauncher by EagerDelegateProvider(NavigationRequestLauncher::class.java)
    @Inject
    lateinit var uriLauncher: UriLauncher
    @Inject
    lateinit var serviceIconsProvider: ServiceIconsProvider
    @Inject
    lateinit var formItemsViewsFactory: FormItemsViewsFactory

    private var viewHolder: ViewHolder? = null

    /**
     * The views that PremiumOffersStateCollector draws each state into; null while there is no view.
     */
    var binding: Binding? = null
    private var reloadPending: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is used; the event handlers rely on uriLauncher.
        Toothpick.inject(this, fragmentScope(this))
    }

    /**
     * The holder keeps references into this inflated view until onDestroyView clears them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.tv_fragment_default_premium_offers, container, false)
        .also { viewHolder = ViewHolder(it); binding = Binding(it) }

    override fun onDestroyView() {
        viewHolder = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewHolder = null

        super.onDestroy()
    }

    override fun onResume() {
        // Only an explicit true reloads. Both null and false take the other branch, which sends a
        // fresh Load built from the navigation arguments on every resume.
        if (reloadPending == true) {
            viewModel
                .reloadOffers()
            // Cleared so the next resume goes back to sending Load.
            reloadPending = false
        } else {
            viewModel
                .loadOffers(PremiumOffersViewModel.Arguments(navArgsLazy.argRequestedOffers, navArgsLazy.argLegacyOrigin, FormFlow.OFFERS))
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collects the view state for as long as the view's lifecycleScope is active; each
        // value is drawn into the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPremiumOffersState()
        }

        // Bound to the view lifecycle, so effects stop reaching handleEffect once the view is
        // destroyed.
        viewModel
            .effects
            .observe(viewLifecycleOwner, EventObserver { handleEffect(it as PremiumOffersViewModel.Effect) })
    }

    /**
     * A subscribe request or response, an authentication request, a quit and the coupon link go to the subscription host
     * above, when there is one.
     * URI and navigation effects need a context and are skipped when the fragment is detached.
     */
    fun handleEffect(effect: PremiumOffersViewModel.Effect) = when (effect) {
        is PremiumOffersViewModel.Effect.ShowDialog -> {
            // These extras travel with the dialog and come back in onPositiveClick. The keys
            // must match the ones read there.
            val extras = Bundle()
            extras.putString(EXTRA_OFFER_CODE, effect.model.offerCode)
            extras.putString(EXTRA_VARIANT_ID, effect.model.variantId)
            extras.putString(EXTRA_PSP_CODE, effect.model.pspCode)
            SimpleDialogFragment.Builder().apply {
                args.putString("ARGS_TITLE", effect.model.title)
                args.putString("ARGS_MESSAGE", effect.model.message)
                args.putString("ARGS_POSITIVE_BUTTON_TEXT", effect.model.positiveButtonText)
                focusButton(SimpleDialogFragment.Builder.ButtonType.POSITIVE)
                args.putString("ARGS_NEGATIVE_BUTTON_TEXT", effect.model.negativeButtonText)
                // This fragment receives the button callbacks, so the dialog result returns to
                // onPositiveClick.
                this.targetFragment = this@DefaultPremiumOffersFragment
                args.putBundle("ARGS_EXTRAS", extras)
            }.build().show(parentFragmentManager, effect.model.tag)
        }
        is PremiumOffersViewModel.Effect.OpenUri -> context?.let { uriLauncher.openUri(it, Uri.parse(effect.uri)) }
        is PremiumOffersViewModel.Effect.Navigation -> context?.let { navigationRequestLauncher.launch(it, effect.request) }
        is PremiumOffersViewModel.Effect.OpenUrl -> context?.let { uriLauncher.openUriInWebView(it, Uri.parse(effect.url), true) }
        // The user's subscriptions are the account's billing page.
        MySubscriptions -> context?.let {
            navigationRequestLauncher.launch(it, NavigationRequest.DestinationRequest(AppDestination(Target.App.AccountBilling("main"), null, null)))
        }
        is PremiumOffersViewModel.Effect.Subscribe -> ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java)
            ?.viewModel()?.effectChannel?.trySend(PremiumSubscriptionViewModel.Effect.Subscribe(effect.request))
        // An offer the store already holds a purchase of: the host takes it as bought (its receipt is checked).
        is PremiumOffersViewModel.Effect.SubscribeResponse -> ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java)
            ?.viewModel()?.handleSubscribeResult(effect.response)
        // The login (or other account screen) and the quit are the host's: it opens the account screens and closes the flow.
        is PremiumOffersViewModel.Effect.AuthenticationRequest -> ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java)?.let {
            it.viewModel().effectChannel.trySend(effect.request.run {
                PremiumSubscriptionViewModel.Effect.Authentication(screen, it.offersState.callback, redirectIfAccess, fields, hasSubscriptionConfirmed)
            })
        }
        is PremiumOffersViewModel.Effect.PaymentRequest -> ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java)
            ?.viewModel()?.effectChannel?.trySend(PremiumSubscriptionViewModel.Effect.QuitFlow())
        // The coupon link: the host opens the coupon submission screen.
        is PremiumOffersViewModel.Effect.CouponSubmission -> ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java)?.handleRequest(effect.request)
        else -> Unit
    }

    override fun onNegativeClick(dialog: DialogFragment, extras: Bundle?) = Unit
    /**
     * Only the positive button acts.
     */
    override fun onPositiveClick(dialog: DialogFragment, extras: Bundle?) {
        dialog.dismissAllowingStateLoss()
        // The view model takes no answer to its dialogs (it has no dialog-accepted command), so the
        // click only dismisses the dialog.
    }

    override fun onNeutralClick(dialog: DialogFragment, extras: Bundle?) = Unit
    override fun onDismissed(dialog: SimpleDialogFragment, extras: Bundle?) = Unit

    /**
     * Every view is looked up once. Each id must exist in the inflated layout, because a missing
     * one gives null and the assignment to a non-null property throws.
     */
    private class ViewHolder(view: View) {
        // offer view
        val offersViewAnimator: ViewAnimator
        val titleTextView: TextView

        val offersFormView: ComposeView

        val iconImageView: ImageView
        val actionViewAnimator: ViewAnimator

        // entry
        val entryLogoImageView: ImageView

        val entrySubtitleTextView: TextView
        val entryDescriptionTextView: TextView
        val entryPriceTextView: TextView
        val entryPrimaryButton: TornadoButton
        val entrySecondaryButton: TornadoButton

        val badgeImageView: ImageView

        // error
        val errorTextView: TextView
        val errorPrimaryButton: TornadoButton
        val errorSecondaryButton: TornadoButton

        // offer client complete
        val entryLeftImageView: ImageView
        val entryRightImageView: ImageView
        val entryClientTitleTextView: TextView
        val entryClientNextButton: TornadoButton
        val entryClientLaterButton: TornadoButton

        init {
            offersViewAnimator = view.findViewById(R.id.offer_view_animator)
            titleTextView = view.findViewById(R.id.offer_title_text_view)

            offersFormView = view.findViewById(R.id.offer_form_view)

            iconImageView = view.findViewById(R.id.offer_icon_image_view)
            actionViewAnimator = view.findViewById(R.id.offer_action_view_animator)

            entryLogoImageView = view.findViewById(R.id.offer_logo_image_view)

            entrySubtitleTextView = view.findViewById(R.id.offer_subtitle_text_view)
            entryDescriptionTextView = view.findViewById(R.id.offer_description_text_view)
            entryPriceTextView = view.findViewById(R.id.offer_price_text_view)
            entryPrimaryButton = view.findViewById(R.id.offer_primary_button)
            entrySecondaryButton = view.findViewById(R.id.offer_secondary_button)

            badgeImageView = view.findViewById(R.id.offer_badge_image_view)

            errorTextView = view.findViewById(R.id.offer_error_text_view)
            errorPrimaryButton = view.findViewById(R.id.offer_error_primary_button)
            errorSecondaryButton = view.findViewById(R.id.offer_error_secondary_button)

            entryLeftImageView = view.findViewById(R.id.entry_offer_layout_icon_left)
            entryRightImageView = view.findViewById(R.id.entry_offer_layout_icon_right)
            entryClientTitleTextView = view.findViewById(R.id.entry_offer_client_title_text_view)
            entryClientNextButton = view.findViewById(R.id.entry_offer_client_next_button)
            entryClientLaterButton = view.findViewById(R.id.entry_offer_client_later_button)
        }
    }

    /**
     * The six panels of the flipper (0 offers, 1 standard empty, 2 dynamic empty, 3 partner, 4 error,
     * 5 loading) and the views the states fill.
     */
    class Binding(view: View) {
        val flipper: ViewAnimator = view.findViewById(R.id.premium_offers_flipper)
        val composeView: ComposeView = view.findViewById(R.id.premium_offers_compose_view)
        val title: TextView = view.findViewById(R.id.premium_offers_empty_title)
        val backgroundImage: ImageView = view.findViewById(R.id.premium_offers_empty_background)
        val subtitle: TextView = view.findViewById(R.id.premium_offers_empty_subtitle)
        val description: TextView = view.findViewById(R.id.premium_offers_empty_description)
        val primaryButton: TornadoButton = view.findViewById(R.id.premium_offers_empty_primary_button)
        val secondaryButton: TornadoButton = view.findViewById(R.id.premium_offers_empty_secondary_button)
        val buttonFlipper: ViewAnimator = view.findViewById(R.id.premium_offers_empty_button_flipper)
        val serviceIcon: ImageView = view.findViewById(R.id.premium_offers_empty_service_icon)
        val tvTitle: TextView = view.findViewById(R.id.premium_offers_dynamic_title)
        val tvBackgroundImage: ImageView = view.findViewById(R.id.premium_offers_dynamic_background)
        val tvAccountButton: TornadoButton = view.findViewById(R.id.premium_offers_dynamic_account_button)
        val tvSubscriptionButton: TornadoButton = view.findViewById(R.id.premium_offers_dynamic_subscription_button)
        val partnerLogo: ImageView = view.findViewById(R.id.premium_offers_partner_logo)
        val partnerTitle: TextView = view.findViewById(R.id.premium_offers_partner_title)
        val partnerBackgroundImage: ImageView = view.findViewById(R.id.premium_offers_partner_background)
        val partnerAccountButton: TornadoButton = view.findViewById(R.id.premium_offers_partner_account_button)
        val partnerSubscriptionButton: TornadoButton = view.findViewById(R.id.premium_offers_partner_subscription_button)
        val errorText: TextView = view.findViewById(R.id.premium_offers_error_text)
    }

    /**
     * Bundle keys shared by the dialog extras written in handleEvent and read in
     * onPositiveClick.
     */
    companion object {
        private const val EXTRA_OFFER_CODE = "EXTRA_OFFER_CODE"
        private const val EXTRA_VARIANT_ID = "EXTRA_VARIANT_ID"
        private const val EXTRA_PSP_CODE = "EXTRA_PSP_CODE"
    }
}
