package com.obnomex.feature.landing.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.handlers.FailureState
import app.handlers.SuccessState
import app.landing.LandingClickListener
import app.landing.LandingToAccountDirections
import app.landing.collectLandingTvState
import app.lifecycle.Event2
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.landing.presentation.LandingViewModel
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import kotlinx.coroutines.launch
import scope.ScopeFactory

/**
 * The landing screen, host of [LandingViewModel]: the claim, the invitations to sign in and to
 * create an account, and the restore-subscription action, behind a loader. The tree holds no body
 * of it: it is written from its state collector (LandingStateCollector renders the states into
 * [views] while the view is started). The sign-in and create-account buttons (LandingClickListener) post their events
 * to the view model's liveState: a signed-out user's sign-in opens the login, the create-account the registration, in
 * the account host over the landing.
 */
class LandingFragment : Fragment() {

    val viewModelFlow: Lazy<LandingViewModel> = viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val viewModel: LandingViewModel
        get() = viewModelFlow.value

    /**
     * The views of the current view lifecycle; null between onDestroyView and the next view.
     */
    @JvmField
    var views: Views? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_landing, container, false)
        views = Views(
            loadingView = view.findViewById(R.id.landing_loading),
            contentView = view.findViewById(R.id.landing_content),
            claimTitleView = view.findViewById(R.id.landing_claim_title),
            claimSubtitleView = view.findViewById(R.id.landing_claim_subtitle),
            inciterView = view.findViewById(R.id.landing_inciter),
            subInciterView = view.findViewById(R.id.landing_sub_inciter),
            actionButton = view.findViewById(R.id.landing_action),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views!!.inciterView.setOnClickListener(LandingClickListener(this, 0))
        views!!.subInciterView.setOnClickListener(LandingClickListener(this, 1))
        viewModel.liveState.observe(viewLifecycleOwner) { event ->
            when ((event as Event2).event) {
                SuccessState -> openAccount(AccountHostInitialScreen.LOGIN)
                FailureState -> openAccount(AccountHostInitialScreen.REGISTER)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLandingTvState()
            }
        }
    }

    private fun openAccount(initialScreen: AccountHostInitialScreen) {
        parentFragmentManager.commit {
            replace(id, AccountHostFragment().apply {
                arguments = LandingToAccountDirections(ArgsFields(emptyList()), false, initialScreen).arguments
            })
            addToBackStack(null)
        }
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    class Views(
        @JvmField val loadingView: View,
        @JvmField val contentView: View,
        @JvmField val claimTitleView: TextView,
        @JvmField val claimSubtitleView: TextView,
        @JvmField val inciterView: TextView,
        @JvmField val subInciterView: TextView,
        @JvmField val actionButton: TornadoButton,
    )
}
