package com.obnomex.feature.premium.presentation.subscription.premium.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.common.ThemeUtils
import app.lifecycle.EventObserver
import app.premium6.PremiumConfirmationFragmentArgs
import com.obnomex.feature.premium.presentation.subscription.confirmation.ParamsEventEmitter
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.ActionButton
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.State
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel
import kotlinx.coroutines.launch
import scope.ScopeFactory.viewModelFactoryProducer

/**
 * The purchase confirmation screen of the subscription flow, which the subscription host opens on a purchase (its
 * GotoConfirmation). Its params (PremiumConfirmationFragmentArgs) go to the view model (ParamsEventEmitter), which checks
 * the receipt; the screen shows the view model's state: a progress while it checks; the accepted offer, whose button
 * ends the flow; the error, whose button checks again when it can, else ends the flow; the account choice, whose buttons
 * open the account screens in the host, as the view model's navigation events (the e-mail validation) do.
 */
class PremiumConfirmationFragment : Fragment() {

    val viewModel: PremiumConfirmationViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))

    private val params by lazy { PremiumConfirmationFragmentArgs.fromBundle(requireArguments()).params }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) checkReceipt()
    }

    private fun checkReceipt() {
        viewModel.viewModelScope.launch { ParamsEventEmitter(viewModel, params)() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val progress = ProgressBar(context)
        val title = TextView(context)
        val info = TextView(context)
        val primary = Button(context)
        val secondary = Button(context)
        val views = listOf(title, info, primary, secondary)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    progress.visibility = if (state is State.Success || state is State.Error || state is State.Authentication) View.GONE else View.VISIBLE
                    views.forEach { it.visibility = View.GONE }
                    when (state) {
                        is State.Success -> {
                            show(title, state.header.title)
                            show(primary, getString(2132017290)) { quit() }
                        }
                        is State.Error -> {
                            show(title, state.title)
                            show(primary, state.buttonLabel) { if (state.canRetry) checkReceipt() else quit() }
                        }
                        is State.Authentication -> {
                            show(title, state.title)
                            show(info, state.secondaryButton.text)
                            show(primary, state.primaryButton.label) { authenticate(state.primaryButton) }
                            show(secondary, state.secondaryButton.label) { authenticate(state.secondaryButton) }
                        }
                        else -> Unit
                    }
                }
            }
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { event ->
            if (event is PremiumConfirmationViewModel.NavigationEvent.ShowAuthentication) {
                authenticate(event.request.screen, event.request.hasSubscriptionConfirmed)
            }
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            (listOf(progress) + views).forEach { addView(it) }
        }
    }

    private fun show(view: TextView, text: String?, onClick: (() -> Unit)? = null) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        onClick?.let { view.setOnClickListener { it() } }
    }

    private fun authenticate(button: ActionButton) = authenticate(
        if (button.navigation == ActionButton.Navigation.LOGIN) PremiumAuthenticationRequestScreen.LOGIN else PremiumAuthenticationRequestScreen.REGISTER,
        true,
    )

    /** The host opens the account screen over this one, with the flow's callback and the purchase's fields. */
    private fun authenticate(screen: PremiumAuthenticationRequestScreen, hasSubscriptionConfirmed: Boolean) {
        val host = ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java) ?: return
        host.viewModel().effectChannel.trySend(
            PremiumSubscriptionViewModel.Effect.Authentication(screen, host.offersState.callback, false, params.fields, hasSubscriptionConfirmed)
        )
    }

    /** The flow is over: the host closes. */
    private fun quit() {
        ThemeUtils.findParent(this, PremiumSubscriptionFragment::class.java)?.viewModel()?.effectChannel?.trySend(PremiumSubscriptionViewModel.Effect.QuitFlow())
    }
}
