package com.obnomex.feature.premium.presentation.subscription.retrieve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.atom.StyledText
import app.basicbutton.ButtonState
import app.compose.calltoaction.ComponentStyleFactory
import app.focus.ModalState
import app.focus.ModalStyle
import app.theme.TornadoTheme
import com.obnomex.component.urilauncher.UriLauncher
import modal.ModalContent
import premium.subscription.retrieve.RetrieveSubscriptionsState
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * The "retrieve my subscriptions" dialog: its view model checks the store purchases of every offer with the backend
 * (a restore) as soon as it is made, and the dialog shows the progress, each offer's name once its purchase is being
 * checked, and an OK button once all are done. The tree holds no body of it: it is written from its member injector,
 * its view model and the strings its other generation (subscription2.RetrieveSubscriptionsDialogContent) reads.
 */
open class RetrieveSubscriptionsDialogFragment : DialogFragment() {

    /** Set by the member injector in [onCreate]; for the FAQ link (ActionDispatcher's kind 8, still listed, launches it). */
    lateinit var uriLauncher: UriLauncher

    val viewModelDelegate: Lazy<RetrieveSubscriptionsDialogViewModel> =
        viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val viewModel: RetrieveSubscriptionsDialogViewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                TornadoTheme {
                    val state by viewModel.state.collectAsState()
                    Content(state, ComponentStyleFactory(12).handle(currentComposer) as ModalStyle)
                }
            }
        }

    /**
     * The dialog's body for [state], as a modal: the title of the step (or of the error, which the description tells),
     * the offers being checked, then the OK button.
     */
    @Composable
    open fun Content(state: RetrieveSubscriptionsState, style: ModalStyle) {
        val title = when {
            state.hasError -> getString(R.string.retrieve_subscriptions_error_title)
            state.globalState != RetrieveSubscriptionStatus.Loading -> getString(R.string.retrieve_subscriptions_success_title)
            state.offers.isEmpty() -> getString(R.string.retrieve_subscriptions_checking_title)
            else -> getString(R.string.retrieve_subscriptions_retrieving_title)
        }
        ModalContent(
            ModalState(
                onDismissRequest = { dismiss() },
                primaryButtonState = if (state.isNotLoading) ButtonState(getString(R.string.common_button_ok), onClick = { dismiss() }) else null,
                title = title,
                description = if (state.hasError) {
                    // The store is this device's, the Play store (named as the subscriptions screen names it).
                    getString(R.string.retrieve_subscriptions_error_description, getString(R.string.legal_played_app), getString(R.string.common_provider_name))
                } else {
                    null
                },
            ),
            style = style,
        ) {
            state.offers.forEach { offer -> StyledText(offer.name, style.descriptionStyle) }
        }
    }
}
