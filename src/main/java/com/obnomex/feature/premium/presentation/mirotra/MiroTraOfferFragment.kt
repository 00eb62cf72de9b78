/*
 * Builds a one-offer coupon screen in code. onCreate asks the view model to load offers from the
 * fragment arguments. The view collects the view model's state into text views and a button. The
 * button's effect comes back through the view model's effects and is forwarded to the enclosing
 * PremiumSubscriptionFragment's view model. The arguments must hold the keys named in the
 * companion object.
 */
package com.obnomex.feature.premium.presentation.mirotra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.lifecycle.EventObserver
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.presentation.form.FormFlow
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import app.common.ThemeUtils
import kotlinx.coroutines.launch
import scope.ScopeFactory.viewModelFactoryProducer

/**
 * The offer of a coupon the server exposed, which the subscription host opens over the coupon submission: the view
 * model's header title, the offer card's title, subtitle and price, its action button and the error message. The
 * offers load with the coupon's code, so the action's effect is the coupon's success, which goes to the host.
 */
class MiroTraOfferFragment : Fragment() {

    /**
     * The view model is created through the scope's view model factory.
     */
    val viewModel: MiroTraOfferViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading only when there is no saved state means a first creation loads, and a fragment
        // recreated with saved state does not ask again.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // A missing requested-offers argument throws at the !!. The origin must be stored as
            // an Origin for the cast to succeed. The coupon code may be null, because getString
            // returns null for a missing key.
            @Suppress("DEPRECATION")
            viewModel.loadOffers(PremiumOffersViewModel.Arguments(args.getParcelable<RequestedOffers>(ARG_REQUESTED_OFFERS)!!,
                args.getSerializable(ARG_LEGACY_ORIGIN) as Origin, FormFlow.OFFERS, args.getString(ARG_MIROTRA_CODE)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val header = TextView(context)
        val title = TextView(context)
        val subtitle = TextView(context)
        val price = TextView(context)
        val message = TextView(context)
        val subscribe = Button(context)
        subscribe.setOnClickListener {
            // Clicks do nothing until the state is Success.
            val state = viewModel.state.value as? MiroTraOfferViewModel.ViewState.Success ?: return@setOnClickListener
            // The screen acts on the first loaded item only.
            val offer = state.items.first()
            // The pre-subscription effect, at index 0, is sent first. The subscription effect is
            // built from the form items only when that is null.
            viewModel.sendEffect(viewModel.getPreSubscriptionEffect(offer, state.arguments, 0)
                ?: viewModel.getSubscriptionEffect(offer, state.formItems, state.arguments))
        }
        // Collection is tied to the view's lifecycle scope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val item = (state as? MiroTraOfferViewModel.ViewState.Success)?.model
                // Any state other than Success clears these texts and hides the button. Only an
                // Error state sets the message, so a Success state clears it.
                header.text = item?.headerTitle
                title.text = item?.item?.title
                subtitle.text = item?.item?.subTitle
                price.text = item?.item?.price
                subscribe.text = item?.item?.actionText
                subscribe.visibility = if (item == null) View.GONE else View.VISIBLE
                message.text = (state as? MiroTraOfferViewModel.ViewState.Error)?.message
            }
        }
        // Each effect is cast to PremiumOffersViewModel.Effect before it is handled.
        viewModel.effects.observe(viewLifecycleOwner, EventObserver { handleEffect(it as PremiumOffersViewModel.Effect) })
        // The views are stacked top to bottom in list order, with the message just above the
        // button.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(header, title, subtitle, price, message, subscribe).forEach { addView(it) }
        }
    }

    /** The coupon's success goes to the host, which opens the confirmation (it consumes the coupon). */
    private fun handleEffect(effect: PremiumOffersViewModel.Effect) {
        // If no PremiumSubscriptionFragment is found among the parents, the effect is dropped.
        val host = ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java) ?: return
        // A subscribe response goes to the host's result handler. A Subscribe request is resent as
        // the host's own Subscribe effect through its channel. All other effects are ignored.
        when (effect) {
            is PremiumOffersViewModel.Effect.SubscribeResponse -> host.viewModel().handleSubscribeResult(effect.response)
            is PremiumOffersViewModel.Effect.Subscribe -> host.viewModel().effectChannel.trySend(
                com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel.Effect.Subscribe(effect.request))
            else -> Unit
        }
    }

    /**
     * onCreate reads these three argument keys, so whoever creates the fragment must put the
     * offers and the origin. The coupon code may be left out.
     */
    companion object {
        const val ARG_REQUESTED_OFFERS = "argRequestedOffers"
        const val ARG_LEGACY_ORIGIN = "argLegacyOrigin"
        const val ARG_MIROTRA_CODE = "argMiroTraCode"
    }
}
