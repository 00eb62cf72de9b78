/*
 * Shows the TV pairing screen as a Compose view that combines the fragment's pairing state with
 * the view model's token list and renders them through TvPairingMenu, sending each click and focus
 * move to the view model. Toothpick injection happens when the view is created. Polling stops on
 * pause, alternative pairing starts on resume, and the view model's loading, full-screen and
 * view-state events are observed for the life of the view.
 */
package com.obnomex.feature.pairing.presentation.tv

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.obnomex.feature.pairing.presentation.alternativepairing.AlternativePairingMenuItemPan
import com.obnomex.feature.pairing.presentation.tv.provider.PairingFragmentArgsSupplier
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import entrypoint.EntryPointArgs
import app.lifecycle.EventObserver
import injection.scopeOf
import injection.viewModelFactoryProducer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import login.AuthFragment
import app.pairing4.PairingFragmentArgs
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider
import app.tvauth.TvPairingMenu

class PairingFragment : AuthFragment() {

    data class Token(
            val token: String,
            val deeplink: String
    )

    /**
     * Each variant carries a single value: a token, a deeplink or an error message.
     */
    sealed class PairingState() {
        data class Token(val token: String) : PairingState()
        data class QrCode(val deeplink: String) : PairingState()
        data class Error(val message: String) : PairingState()
    }

    /**
     * Eager delegate filled by the Toothpick.inject call in onCreateView, so it should only be
     * read after the view is created.
     */
    private val pairingFragmentArgsSupplier: PairingFragmentArgsSupplier by EagerDelegateProvider(PairingFragmentArgsSupplier::class.java)

    private val alternativePairingMenuItemPan: AlternativePairingMenuItemPan by EagerDelegateProvider(AlternativePairingMenuItemPan::class.java)

    val viewModel: PairingTokenViewModel by viewModels(factoryProducer = viewModelFactoryProducer())

    /**
     * Kept private, and read by others only through the read-only state below, which starts at
     * InitialPairingState.
     */
    private val _state = MutableStateFlow<PairingState>(InitialPairingState)
    val state = _state.asStateFlow()
    var pairingData = Token("", "")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Must run before setContent composes, because PairingContent reads
        // alternativePairingMenuItemPan, which this call fills.
        Toothpick.inject(this, scopeOf())

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view, and each new view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val pairingState by state.collectAsState()
                val tokens by viewModel.tokens.collectAsState()

                PairingContent(state = pairingState, tokens = tokens)

            }
        }
    }

    @Composable
    fun PairingContent(state: PairingState, tokens: List<String>) {
        // Callbacks are passed by position, so their order must match TvPairingMenu's parameters,
        // and swapping two lambdas would wire buttons to the wrong actions.
        TvPairingMenu(
                state,
                tokens.toImmutableList(),
                alternativePairingMenuItemPan,
                { viewModel.onSkipClick() },
                { viewModel.onSwitchAccountClick() },
                { viewModel.onLogoutClick() },
                { viewModel.onOtherDeviceClick() },
                { viewModel.onActivateClick() },
                { viewModel.onActivateButtonFocusRight() },
                { viewModel.onSkipButtonFocusNext() },
                { viewModel.onActivateButtonFocusPrevious() },
                { viewModel.onOtherDeviceButtonFocusRight() },
                null,
                viewModel.pairingLabel
        )

    }

    override fun onPause() {
        // Polling stops before the fragment leaves the resumed state, and onResume calls
        // startAlternativePairing again each time the fragment returns.
        viewModel.stopPolling()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startAlternativePairing()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // requireArguments throws if the fragment has no arguments bundle.
        val pairingFragmentArgs = PairingFragmentArgs.fromBundle(requireArguments())
        val entryPointArgs = EntryPointArgs(pairingFragmentArgs.entryPoint)

        val entryPointName = entryPointArgs.entryPoint?.name
        viewModel.tracker.trackPairingPage()
        // When the args carry no entry point, entryPoint?.name is null and the name becomes
        // "other".
        viewModel.entryPointName = entryPointName ?: "other"

        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.loadingState.observe(viewLifecycleOwner, loadingObserver)
        viewModel.fullScreenState.observe(
                viewLifecycleOwner,
                EventObserver(::onLoadingUpdated)
        )
        viewModel.viewStateEvents
                .observe(viewLifecycleOwner, EventObserver { event ->
                    onViewStateEvent(event)
                })
    }

    companion object

}
