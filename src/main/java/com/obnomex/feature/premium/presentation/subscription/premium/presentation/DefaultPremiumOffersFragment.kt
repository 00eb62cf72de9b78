package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.obnomex.feature.premium.presentation.offer.BaseOffersViewModel
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel
import com.obnomex.feature.premium.presentation.offer.OfferAccountBilling
import com.obnomex.feature.premium.presentation.offer.OfferClose
import com.obnomex.feature.premium.presentation.offer.OfferDismissed
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel
import com.obnomex.feature.premium.presentation.subscription.parent.SubscriptionParentClose
import com.obnomex.feature.premium.presentation.subscription.parent.SubscriptionParentDismiss
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.dialog.SimpleDialogFragment
import dialog.DialogListener
import event.Event
import app.lifecycle.EventObserver
import formitems.FormItemsViewsFactory
import fragmentlookup.findParent
import com.obnomex.tornado.drawable.ServiceIconsProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import navigation.NavigationHost
import offershost.PremiumOffersHost
import scope.fragmentScope
import scope.viewModelFactoryProducer
import subscriptionstate.SubscriptionState
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider
import uriextensions.openUri
import uriextensions.openUriWithFlags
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

    /**
     * Looked up through the parents on every access. When no parent implements PremiumOffersHost,
     * host-bound events are dropped.
     */
    private val host: PremiumOffersHost?
        get() = findParent(this, PremiumOffersHost::class.java)

    private var viewHolder: ViewHolder? = null
    private var reloadPending: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is used; the event handlers rely on uriLauncher.
        Toothpick.inject(this, fragmentScope(this))
    }

    /**
     * The holder keeps references into this inflated view until onDestroy clears them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.tv_fragment_default_premium_offers, container, false)
        .also { viewHolder = ViewHolder(it) }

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
                .commands
                .f(BaseOffersViewModel.Command.Load(BaseOffersViewModel.Request(navArgsLazy.requestedOffers, navArgsLazy.origin, FormFlow.OFFERS)))
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collects the view state for as long as the fragment's lifecycleScope is active; each
        // value is discarded.
        lifecycleScope.launch {
            viewModel
                .viewState
                .collect()
        }

        // Bound to the view lifecycle, so events stop reaching handleEvent once the view is
        // destroyed.
        viewModel
            .events
            .observe(viewLifecycleOwner, EventObserver { handleEvent(it) })
    }

    /**
     * Host-bound events need an attached host. URI and navigation events need a context and are
     * skipped when the fragment is detached.
     */
    private fun handleEvent(event: BaseOffersViewModel.Event) = when (event) {
        is BaseOffersViewModel.Event.Success -> host?.onSuccess(event.referralCode)
        is BaseOffersViewModel.Event.SubscribeRequested -> host?.let { offersHost ->
            val fragment = offersHost as PremiumSubscriptionFragment
            val request = event.request
            val model = fragment.viewModel
            val state = model.state.value as? SubscriptionState
            // When the parent state is not a SubscriptionState, nothing is tracked and no
            // Subscribe navigation is sent.
            if (state != null) {
                when (request) {
                    is PremiumSubscribeRequest.Store.Purchase -> {
                        val product = request.product
                        model.tracker.reportPurchaseRequest(
                            request.offerCode,
                            product.priceMicros,
                            product.currencyCode,
                            state.content.arguments().origin
                        )
                    }
                    is PremiumSubscribeRequest.Store.Change -> {
                        val product = request.product
                        model.tracker.reportChangeRequest(
                            request.previousOfferCode,
                            request.offerCode,
                            product.priceMicros,
                            product.currencyCode,
                            request.previousPurchase.purchaseToken
                        )
                    }
                    is PremiumSubscribeRequest.SubmittedCoupon -> model.tracker.reportCouponSubmitted(request.code)
                    is PremiumSubscribeRequest.Partner -> Unit
                }
                // Navigation is sent after tracking and for every request type. Partner requests
                // navigate without being tracked.
                model.navigationEvents.i(Event(PremiumSubscriptionViewModel.Navigation.Subscribe(request)))
            }
        }
        is BaseOffersViewModel.Event.SubscribeResponse -> host?.let {
            (it as PremiumSubscriptionFragment).viewModel.onSubscribeResponse(event.response)
        }
        is OfferDismissed -> host?.let {
            (it as PremiumSubscriptionFragment).viewModel.navigationEvents.i(Event(SubscriptionParentDismiss))
        }
        OfferClose -> host?.let {
            (it as PremiumSubscriptionFragment).viewModel.navigationEvents.i(Event(SubscriptionParentClose))
        }
        is BaseOffersViewModel.Event.ErrorMessage -> host?.showErrorMessage(event.message)
        is BaseOffersViewModel.Event.InfoMessage -> host?.showInfoMessage(event.message)
        is BaseOffersViewModel.Event.ShowDialog -> {
            // These extras travel with the dialog and come back in onDialogPositiveClick. The keys
            // must match the ones read there.
            val extras = Bundle()
            extras.putString(EXTRA_OFFER_CODE, event.dialogContent.offerCode)
            extras.putString(EXTRA_VARIANT_ID, event.dialogContent.variantId)
            extras.putString(EXTRA_PSP_CODE, event.dialogContent.pspCode)
            SimpleDialogFragment.Builder().apply {
                args.putString("ARGS_TITLE", event.dialogContent.title)
                args.putString("ARGS_MESSAGE", event.dialogContent.message)
                args.putString("ARGS_POSITIVE_BUTTON_TEXT", event.dialogContent.positiveButtonText)
                focusButton(SimpleDialogFragment.Builder.ButtonType.POSITIVE)
                args.putString("ARGS_NEGATIVE_BUTTON_TEXT", event.dialogContent.negativeButtonText)
                // This fragment receives the button callbacks, so the dialog result returns to
                // onDialogPositiveClick.
                this.listener = this@DefaultPremiumOffersFragment
                args.putBundle("ARGS_EXTRAS", extras)
            }.build().show(parentFragmentManager, event.dialogContent.tag)
        }
        is BaseOffersViewModel.Event.OpenUri -> context?.let { uriLauncher.openUri(it, Uri.parse(event.uri)) }
        is BaseOffersViewModel.Event.Navigate -> context?.let { navigationRequestLauncher.launch(it, event.request) }
        is BaseOffersViewModel.Event.OpenUriWithFlags -> context?.let { uriLauncher.openUriWithFlags(it, Uri.parse(event.uri)) }
        // Nothing happens when no parent NavigationHost is found.
        OfferAccountBilling -> findParent(this, NavigationHost::class.java)?.navigate(
            NavigationRequest.DestinationRequest(AppDestination(Target.App.AccountBilling("main"), null, null))
        )
    }

    override fun onDialogNegativeClick(dialog: DialogFragment, extras: Bundle?) = Unit
    /**
     * Only the positive button acts. The three extras come from the bundle attached when the
     * dialog was shown, and the dialog's tag is the one passed to show().
     */
    override fun onDialogPositiveClick(dialog: DialogFragment, extras: Bundle?) {
        dialog.dismissAllowingStateLoss()
        val offerCode = extras?.getString(EXTRA_OFFER_CODE)
        val variantId = extras?.getString(EXTRA_VARIANT_ID)
        val pspCode = extras?.getString(EXTRA_PSP_CODE)

        val tag = dialog.tag
        // All four values must be present; if any is missing the click is dropped and no command
        // is sent.
        if (offerCode != null && tag != null && variantId != null && pspCode != null) {
            // Posting defers the command to a later main-thread message, so it runs after this
            // dialog callback and the dismissal above have returned.
            Handler(Looper.getMainLooper()).post {
                viewModel.commands.f(BaseOffersViewModel.Command.DialogAccepted(offerCode, variantId, pspCode, tag))
            }
        }
    }

    override fun onDialogDismiss(dialog: DialogFragment, extras: Bundle?) = Unit
    override fun onDialogCancel(dialog: SimpleDialogFragment, extras: Bundle?) = Unit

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
     * Bundle keys shared by the dialog extras written in handleEvent and read in
     * onDialogPositiveClick.
     */
    companion object {
        private const val EXTRA_OFFER_CODE = "EXTRA_OFFER_CODE"
        private const val EXTRA_VARIANT_ID = "EXTRA_VARIANT_ID"
        private const val EXTRA_PSP_CODE = "EXTRA_PSP_CODE"
    }
}
