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
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.compose.calltoaction.ComponentStyleFactory
import app.settings.SubscriptionsList
import app.subscription2.SubscriptionCardStyle
import app.theme.TornadoTheme
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel.UiState
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogFragment
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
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

    /** A card's cancel or reactivate action manages that subscription (the view model posts the store's effect). */
    private fun onActionClick(action: SettingsSubscriptionsModel.Action) {
        if (action.type != SettingsSubscriptionsModel.Action.Type.CANCEL && action.type != SettingsSubscriptionsModel.Action.Type.RESTORE) return
        val holder = viewModel.state.value as? com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.RawItemsHolder ?: return
        holder.rawItems.filterIsInstance<GetCurrentSubscriptionsUseCase.Result.Item.Subscribed>()
            .firstOrNull { it.offer.code == action.offerCode }
            ?.let { viewModel.onSubscriptionSelected(it) }
    }

    /** Retrieving the store purchases the backend does not know of yet. */
    fun showRetrieveDialog() {
        RetrieveSubscriptionsDialogFragment().show(childFragmentManager, RETRIEVE_DIALOG_TAG)
    }

    companion object {
        const val RETRIEVE_DIALOG_TAG = "TAG_RETRIEVE_SUBSCRIPTIONS"
    }
}
