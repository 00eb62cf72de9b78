package com.obnomex.feature.premium.presentation.subscription.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.atom.StyledText
import app.lifecycle.EventObserver
import app.premium.subscriptions.PremiumSubscriptionFragmentAction
import app.basicbutton.BasicButton
import app.compose.calltoaction.ComponentStyleFactory
import app.settings.SubscriptionsList
import app.subscription2.SubscriptionCardStyle
import app.theme.TornadoTheme
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase.Result.Item
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.RawItemsHolder
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel.Effect
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel.UiState
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogFragment
import com.obnomex.tornado.dialog.SimpleDialogFragment
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel.Action.Type
import scope.ScopeFactory
import util.collections.toEntryList

/**
 * The subscriptions screen of the settings (the account-billing target): the cards of the user's current
 * subscriptions and of the offers open to them, as [SubscriptionsViewModel] loads them from the backend, and the
 * "restore my subscription" button while a store purchase can be retrieved, which opens
 * [RetrieveSubscriptionsDialogFragment]. The tree holds no body of it: it is written from its view model, the cards'
 * list (app.settings.SubscriptionsList) and the listed handlers that name it (TvSubscriptionsCallback,
 * SubscriptionsClickListener).
 */
class TvSubscriptionsFragment : Fragment() {

    val viewModelDelegate: Lazy<SubscriptionsViewModel> =
        viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val viewModel: SubscriptionsViewModel
        get() = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                TornadoTheme {
                    val state by viewModel.state.asFlow().collectAsState(null)
                    Content(state, ComponentStyleFactory(25).handle(currentComposer) as SubscriptionCardStyle)
                }
            }
        }

    /** The screen for [state]: nothing while loading, the error's message, or the cards and the restore button. */
    @Composable
    fun Content(state: UiState?, style: SubscriptionCardStyle) {
        val (cards, canRetrieve) = when (state) {
            is UiState.Error -> {
                StyledText(state.message, style.messageStyle, Modifier.padding(24.dp))
                return
            }
            is UiState.NoOffer -> listOf(state.noSubscriptionItem) to state.canRetrieve
            is UiState.SingleSubscribedOffer -> listOf(state.subscription) to state.canRetrieve
            is UiState.SubscribedAndAvailableOffers -> state.items to state.canRetrieve
            else -> return
        }
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            SubscriptionsList(cards.toEntryList(), ::onActionClick, Modifier.fillMaxWidth(), null, style)
            if (canRetrieve) {
                BasicButton(getString(R.string.landing_action_sub_restore_my_subscription), ::showRetrieveDialog,
                    styleConfig = style.buttonStyle)
            }
        }
    }

    /**
     * A card's action, as the listed TvSubscriptionsCallback reads it: subscribe opens the offers (all of them from the
     * no-offer card, else the card's offer), change opens the subscribed offer with its upgrades, and cancel or
     * reactivate manages that subscription (the view model posts the store's effect).
     */
    private fun onActionClick(action: SettingsSubscriptionsModel.Action) {
        val state = viewModel.state.value
        if (state is UiState.NoOffer && action.type == Type.SUBSCRIBE) return viewModel.showOffers(InitialRequestedOffers.All)
        val item = (state as? RawItemsHolder)?.rawItems?.firstOrNull { it.offer.code == action.offerCode } ?: return
        when {
            item is Item.Available && action.type == Type.SUBSCRIBE -> viewModel.showOffers(InitialRequestedOffers.WithCodes(listOf(item.offer.code)))
            item is Item.Subscribed && action.type == Type.CHANGE ->
                viewModel.showOffers(InitialRequestedOffers.WithCodes(item.rawItems.map { it.offer.code } + item.offer.code))
            item is Item.Subscribed && (action.type == Type.CANCEL || action.type == Type.RESTORE) -> viewModel.onSubscriptionSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::onEffect))
    }

    /**
     * The view model's effects: the offers screen (the subscription host, with the settings' directions) replaces this
     * one, and another account's subscription gets the dialog saying so.
     */
    private fun onEffect(effect: Effect) {
        when (effect) {
            is Effect.ShowOffers -> parentFragmentManager.commit {
                replace(id, TvPremiumSubscriptionFragment().apply {
                    arguments = PremiumSubscriptionFragmentAction(PremiumSubscriptionOrigin.SETTINGS, effect.requestedOffers, PremiumSubscriptionInitialScreen.Offers).arguments
                })
                addToBackStack(null)
            }
            // The tree names no page that manages a store subscription (the listed callback has no branch for it).
            is Effect.ManageSubscription -> Unit
            is Effect.ManageOtherAccountDialog -> SimpleDialogFragment.Builder().apply {
                args.putString("ARGS_TITLE", effect.title)
                args.putString("ARGS_MESSAGE", effect.message)
                args.putString("ARGS_POSITIVE_BUTTON_TEXT", effect.buttonLabel)
            }.build().show(parentFragmentManager, effect.tag)
        }
    }

    /** Retrieving the store purchases the backend does not know of yet. */
    fun showRetrieveDialog() {
        RetrieveSubscriptionsDialogFragment().show(childFragmentManager, RETRIEVE_DIALOG_TAG)
    }

    companion object {
        const val RETRIEVE_DIALOG_TAG = "TAG_RETRIEVE_SUBSCRIPTIONS"
    }
}
