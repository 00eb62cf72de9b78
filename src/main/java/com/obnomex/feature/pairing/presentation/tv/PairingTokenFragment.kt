/*
 * Shows the pairing code screen. It inflates a layout, keeps its views in a TokenViews holder, and
 * draws each view state from PairingTokenViewModel onto them. Pairing is started on every resume
 * and polling is stopped on every pause, so it only runs while the screen is in the foreground.
 * The manual login button does not navigate itself. It reports the cancel, then writes CancelStep
 * into the view model's loadingState, the same LiveData that loadingObserver watches from
 * onViewCreated.
 */
package com.obnomex.feature.pairing.presentation.tv

import app.auth.step.CancelStep
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.obnomex.feature.pairing.presentation.tv.component.PairingCodeView
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingFullScreenLoading
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import app.lifecycle.EventObserver
import event.Event
import login.AuthFragment
import scope.ScopeFactory
import toothpick.Toothpick

class PairingTokenFragment : AuthFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewState reads it and does nothing
     * when it is null.
     */
    private var views: TokenViews? = null

    /**
     * The factory comes from ScopeFactory for this fragment, so the view model is built from the
     * same scope used for injection below.
     */
    private val viewModel: PairingTokenViewModel by viewModels(
        factoryProducer = ScopeFactory.viewModelFactoryProducer(this)
    )

    companion object {
        private const val initialValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs on each view creation, before any views are inflated or looked up.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        // attachToRoot is false because the returned view is attached by the fragment framework;
        // attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_pairing_token, container, false)
            .also { view ->
                TokenViews(
                    codeViewGroup = view.findViewById(R.id.pairingCodeTokenGroup),
                    codeView = view.findViewById(R.id.pairingCodeTokenView),
                    subTitle = view.findViewById(R.id.pairingTextInformation),
                    errorTextView = view.findViewById(R.id.tvLoginGenericError),
                    manualLoginGroup = view.findViewById(R.id.pairingManualLoginGroup),
                    manualLoginLabel = view.findViewById(R.id.pairingManualLoginLabel),
                    manualLoginButton = view.findViewById(R.id.pairingManualLogin),
                ).also { localViews ->
                    localViews.manualLoginButton.setOnClickListener(
                        { onManualLoginClick() }
                    )
                    // The holder is published only after the button listener is set, so a stored
                    // holder is always fully wired.
                    views = localViews
                }
            }
    }

    override fun onDestroyView() {
        // Clearing the holder releases the inflated views, and any state delivered afterwards is
        // dropped by onViewState's early return.
        views = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with onResume: stopping here and restarting there keeps polling from running
        // while the screen is hidden.
        viewModel.stopPolling()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Called after super and on every resume, so returning from the background restarts
        // pairing.
        viewModel.startAlternativePairing()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            pairingAuthenticationTaggingPlan.reportPageOpen()
            // Set before the observers below subscribe, on each view creation.
            pairingType = "other"
        }
        // Observers are tied to viewLifecycleOwner, so they detach with the view, just before
        // views is cleared.
        viewModel.loadingState.observe(viewLifecycleOwner, loadingObserver)
        viewModel.viewStateEvents.observe(viewLifecycleOwner, EventObserver(::onViewState))
    }

    /**
     * The manual login button cancels the pairing (the listed merged ActionClickListener's kind 16): the
     * cancel step reaches the presenter through loadingObserver and dismisses this screen.
     */
    private fun onManualLoginClick() {
        // The cancel is reported before the step is posted, so it is recorded even if the screen
        // is dismissed at once.
        viewModel.pairingAuthenticationTaggingPlan.reportCancelAuthentication()
        // Assigning value delivers synchronously on the main thread, where this click listener
        // runs.
        viewModel.loadingState.value = Event(CancelStep)
    }

    /**
     * The view model's states drawn on the views (the listed merged ActionDispatcher's kind 7); nothing is
     * drawn once the views are gone.
     */
    private fun onViewState(state: PairingTokenViewModel.ViewState) {
        // The local shadows the field so every branch below uses one non-null holder.
        val views = this.views ?: return
        when (state) {
            is PairingTokenViewModel.ViewState.Initialized -> {
                val viewInfo = state.viewInfoLegacy
                views.subTitle.text = viewInfo.descriptionMessage
                views.manualLoginLabel.text = viewInfo.manualLoginMessage
                // For example, if isManualLoginAvailable is false, the label and button group is
                // hidden and focus stays where it was.
                views.manualLoginGroup.visibility = if (viewInfo.isManualLoginAvailable) View.VISIBLE else View.GONE
                // A gone view cannot take focus.
                if (viewInfo.isManualLoginAvailable) views.manualLoginButton.requestFocus()
            }
            is PairingTokenViewModel.ViewState.DefaultMethodTokenRetrieved -> {
                // The code and the error are never shown together.
                views.codeView.code = state.token
                views.codeViewGroup.visibility = View.VISIBLE
                views.errorTextView.visibility = View.GONE
            }
            is PairingTokenViewModel.ViewState.Error -> {
                views.errorTextView.text = state.message
                views.errorTextView.visibility = View.VISIBLE
                // Hiding the code group keeps a stale token from showing next to the error.
                views.codeViewGroup.visibility = View.GONE
            }
            is PairingFullScreenLoading -> Unit
        }
    }

    /**
     * Plain holder; each field's declared type is what findViewById is cast to, so a layout
     * element of another type would fail when onCreateView builds it.
     */
    internal class TokenViews(
        val codeViewGroup: Group,
        val codeView: PairingCodeView,
        val subTitle: TextView,
        val errorTextView: TextView,
        val manualLoginGroup: Group,
        val manualLoginLabel: TextView,
        val manualLoginButton: TornadoButton
    )
}
