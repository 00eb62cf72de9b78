package com.obnomex.shared.common.feature.splash.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.brilebex.domain.BrileBexUrlStore
import app.completeaccount.CompleteAccountScreenState
import app.splash.AskCompleteAccountState
import app.splash.AskDeviceConsentState
import app.splash.AskMandatorilyExplicitIxviZoState
import androidx.fragment.app.commit
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.consent.account.presentation.tv.MandatorilyExplicitIxviZoFragment
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl
import com.obnomex.feature.splash.domain.usecase.tasks.TaskResultPayload
import command.result.Outcome
import app.splash.NextScreenState
import app.splash.RememberInterstitialCompletedAction
import app.splash.RememberUpdateCheckedAction
import app.splash.ShowInterstitialState
import app.consent5.ConsentEntryHandler
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.shared.tv.activity.SplashActivity
import com.obnomex.feature.splash.presentation.SplashViewModel
import com.obnomex.feature.splash.presentation.ViewState
import com.obnomex.feature.updater.domain.usecase.NotifyUpdateAvailableUseCase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import googleservices.GoogleApiAvailabilityManager
import javax.inject.Inject
import fragment.keys.KeyEventFragment
import kotlinx.coroutines.launch
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider
import updater.splash.showUpdateDialog
import com.obnomex.component.urilauncher.UriLauncher

/**
 * Base splash fragment class
 */
abstract class BaseSplashFragment : KeyEventFragment() {
    @Inject
    lateinit var uriLauncher: UriLauncher

    @Inject
    lateinit var googleApiAvailabilityManager: GoogleApiAvailabilityManager

    @Inject
    lateinit var notifyUpdateAvailable: NotifyUpdateAvailableUseCase

    val viewModel: SplashViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val deeplinkResourceProvider: DeepLinkResourceProvider by EagerDelegateProvider(DeepLinkResourceProvider::class.java)

    val brileBexUrlStore: BrileBexUrlStore by EagerDelegateProvider(BrileBexUrlStore::class.java)

    /**
     * Overriding function
     * Prepare the screen
     */
    abstract fun prepareScreen()

    /**
     * Overriding function
     * Display the proper progress
     */
    abstract fun showProgress(progress: Int)

    /**
     * Overriding function
     * Trigger the proper behavior from any states/errors generated from the viewmodel state
     */
    abstract fun onStateChanged(error: ViewState.Error)

    /**
     * Overriding function
     * Open the given URL
     */
    abstract fun openUrl(url: String?)

    /**
     * Helper to prepare and display the proper UI and the selected progress
     */
    fun setupScreen(progress: Int) {
        // prepareScreen runs before showProgress, so the progress is shown on a prepared screen.
        prepareScreen()
        showProgress(progress)
    }

    /**
     * Final: subclasses customise behaviour only through the abstract hooks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit fields stay unset until this line, so they must not be read earlier in
        // onCreate.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        // The update prompt (ActionDialogFragment) sends "FRAGMENT_REQUEST_KEY" when it is declined:
        // the splash remembers the update as checked and goes on.
        parentFragmentManager.setFragmentResultListener(
            "FRAGMENT_REQUEST_KEY",
            this
        ) { _, _ -> viewModel.mutableState.tryEmit(RememberUpdateCheckedAction) }

        // The mandatory explicit consent answered and saved: the splash goes on without asking again. Its task's
        // result becomes what the saved explicit answer gives (the task would read the consents again through the
        // consents GET, which the permanent cache answers with the first copy it stored).
        parentFragmentManager.setFragmentResultListener(MandatorilyExplicitIxviZoFragment.RESULT_KEY, this) { _, _ ->
            val runner = ScopeFactory.getScope(requireActivity()).getInstance(Outcome::class.java) as SplashTasksRunnerImpl
            runner.resultsByName.computeIfPresent("mandatorilyExplicitIxviZo") { _, result ->
                result.copy(taskResult = result.taskResult.copy(payload = TaskResultPayload.MandatorilyExplicitIxviZo(false)))
            }
            viewModel.viewModelScope.launch { viewModel.forwardSecondSplashState() }
        }

        // The complete-account modal answered. Later: the splash goes on as if the account were complete. Now: the
        // complete-account form opens over the splash, and once it closes the splash checks the account again.
        parentFragmentManager.setFragmentResultListener(CompleteAccountScreenState.RESULT_KEY, this) { _, result ->
            val runner = ScopeFactory.getScope(requireActivity()).getInstance(Outcome::class.java) as SplashTasksRunnerImpl
            if (!result.getBoolean(CompleteAccountScreenState.COMPLETE_NOW)) {
                runner.resultsByName.computeIfPresent("completeAccount") { _, it ->
                    it.copy(taskResult = it.taskResult.copy(payload = TaskResultPayload.CompleteAccount(false)))
                }
                viewModel.viewModelScope.launch { viewModel.forwardSecondSplashState() }
            } else {
                val form = AccountHostFragment.newInstance(AccountHostInitialScreen.COMPLETE_ACCOUNT)
                form.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        runner.resultsByName.remove("completeAccount")
                        viewModel.viewModelScope.launch { viewModel.forwardSecondSplashState() }
                    }
                })
                parentFragmentManager.commit {
                    add(id, form)
                    addToBackStack(null)
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        val splashViewModel = viewModel
        // Runs on every resume, in viewModelScope, so it lives until the ViewModel is cleared
        // rather than stopping when the fragment pauses.
        splashViewModel.viewModelScope.launch {
            splashViewModel.forwardSecondSplashState()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // observe changes in the splash state
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Error) {
                // Error states reach onStateChanged, loading shows its progress and the next
                // screen opens the converted BrileBex url, if any. Delivery stops when the view is
                // destroyed.
                onStateChanged(state)
            } else if (state is ViewState.Loading) {
                setupScreen(state.progress)
            } else if (state == NextScreenState) {
                openUrl(brileBexUrlStore.url)
            } else if (state == AskDeviceConsentState) {
                // The consent screen ends back on the splash, whose onResume runs the splash again.
                val activity = requireActivity() as SplashActivity
                ScopeFactory.getScope(activity).getInstance(ConsentEntryHandler::class.java, null)
                    .handleConsent(activity, ConsentErrorManagementMode.BYPASS, EntryScreenHint.MUST_SHOW_MAIN, activity.launcher)
            } else if (state == AskMandatorilyExplicitIxviZoState) {
                // The consent screen covers the splash until the answer is saved (see onCreate).
                parentFragmentManager.commit {
                    add(id, MandatorilyExplicitIxviZoFragment())
                    addToBackStack(null)
                }
            } else if (state == AskCompleteAccountState) {
                // The complete-account modal covers the splash until a button is chosen (see onCreate).
                parentFragmentManager.commit {
                    add(id, CompleteAccountScreenState())
                    addToBackStack(null)
                }
            } else if (state == ShowInterstitialState) {
                // The app-launch interstitial: an ad over the splash, which goes on once the ad fails to load or is
                // closed (the splash's next refresh keeps the interstitial task as done).
                val content = requireActivity().findViewById<ViewGroup>(android.R.id.content)
                val adView = AdManagerAdView(requireContext())
                adView.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) = completed()

                    override fun onAdClosed() = completed()

                    private fun completed() {
                        content.removeView(adView)
                        viewModel.mutableState.tryEmit(RememberInterstitialCompletedAction)
                    }
                }
                content.addView(adView)
                adView.loadAd(AdManagerAdRequest.Builder().build())
            } else if (state is ViewState.ShowUpdateDialog) {
                // The app-launch config offers a newer version: the prompt opens over the splash.
                viewLifecycleOwner.lifecycleScope.launch { showUpdateDialog(state.content) }
            }
        }
    }
}
