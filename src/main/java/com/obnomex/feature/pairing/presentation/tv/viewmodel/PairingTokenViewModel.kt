/*
 * Drives the TV pairing screen. On creation it posts an Initialized state with the intro and
 * manual-login texts; then, in default pairing mode, it launches a polling job that fetches a
 * pairing token while working out in parallel which authentication modes to offer. A fetched token
 * goes to PairingInitCollector, which publishes the modes and token and then observes the token's
 * status. A claimed token is handed to FindPairedUserLambda and polling stops; the other branch
 * starts the loop again through startAlternativePairing. A failed fetch goes to ShowErrorLambda
 * and stops polling, and the shared pollingJob and countdownTimer are cleared by stopPolling,
 * including in onCleared.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import alternativepairing.AlternativePairing
import pairing.state.AlternativePairingMethod
import alternativepairing.DefaultPairing
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.Connector as PairAuthenticationRepository
import com.obnomex.component.authentication.domain.AuthenticationConfig
import com.obnomex.component.authentication.domain.TvAuthenticationModes
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.authentication.domain.partner.usecase.PartnerAuthAvailability
import com.obnomex.feature.pairing.presentation.R
import com.obnomex.feature.pairing.presentation.tv.provider.AndroidPairingTokenResourceProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.platform.NoToggle
import app.platform.getTvDeviceType
import com.obnomex.utils.coroutines.DispatcherProvider
import event.Event
import app.auth.step.AuthStep
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.pairing6.FindPairedUserLambda
import app.pairing6.ShowErrorLambda
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.core2.foldSuspend
import com.obnomex.feature.pairing.domain.tv.provider.PairingTokenResourceProvider
import pairingusecase.FetchPairingTokenUseCase
import pairingusecase.FindPairedUserByIdUseCase
import pairingusecase.ObservePairingTokenStatusUseCase
import partner.PartnerAuthAvailabilityUseCase
import app.marker3.Marker as PartnerLoginUseCase
import pairing4.PairingToken
import com.obnomex.feature.pairing.domain.common.analytics.PairingAuthenticationTaggingPlan

class PairingTokenViewModel @Inject constructor(
    val authenticationRepository: PairAuthenticationRepository,
    val fetchPairingToken: FetchPairingTokenUseCase,
    private val observerPairingTokenStatus: ObservePairingTokenStatusUseCase,
    val findPairedUserById: FindPairedUserByIdUseCase,
    internal val pairingAuthenticationTaggingPlan: PairingAuthenticationTaggingPlan,
    val resourceProvider: PairingTokenResourceProvider,
    private val dispatcher: DispatcherProvider,
    val alternativePairingMethod: AlternativePairingMethod,
    private val partnerAuthAvailability: PartnerAuthAvailabilityUseCase,
    val partnerLoginUseCase: PartnerLoginUseCase,
    authenticationConfig: AuthenticationConfig,
) : ViewModel() {

    val loadingState = MutableLiveData<Event<AuthStep>>()

    val fullScreenState = MutableLiveData<Event<NavigationRequest>>()

    val viewStateEvents = MutableLiveData<Event<ViewState>>()

    // Modes read from the app launch config; partner authentication is only kept on TV devices.
    private val tvAuthenticationModes: List<TvAuthenticationModes> = run {
        // Moshi needs the parameterized List type to parse the config value as a list of modes.
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, TvAuthenticationModes::class.java)
        val moshi = Moshi.Builder().build()

        // Any device type other than NoToggle counts as a TV here.
        val isTvDevice = with(authenticationConfig) { getTvDeviceType(context) != NoToggle }

        // A missing config key gives null, which falls through to the PAIRING_CODE default.
        val raw = try {
            authenticationConfig.config.getString("tvAuthenticationModes")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        // A parse failure also gives null. The adapter is typed as MutableList so PARTNER_AUTH can
        // be removed in place; for example, PAIRING_CODE plus PARTNER_AUTH on a non-TV device
        // becomes just PAIRING_CODE. An empty parsed list is not null, so it stays empty here and
        // is only replaced later by availableAuthenticationModes.
        raw?.let {
            try {
                moshi.adapter<MutableList<TvAuthenticationModes>>(type).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }?.apply {
            if (!isTvDevice) remove(TvAuthenticationModes.PARTNER_AUTH)
        }
            ?: listOf(TvAuthenticationModes.PAIRING_CODE)
    }

    /**
     * Starts empty until PairingInitCollector sets the awaited modes after a token fetch; the view
     * reads it through the read-only uiState.
     */
    internal val uiStateFlow = MutableStateFlow(emptyList<TvAuthenticationModes>())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Null when the launch config lacks the key.
     */
    private val pairingTokenValidationUrl: String? = try {
        authenticationConfig.config.getString("pairingTokenValidationUrl")
    } catch (e: MissingAppLaunchKeyException) {
        null
    }

    /**
     * Rx subscriptions; clear() in stopPolling disposes them but leaves the container usable for
     * later additions.
     */
    val countdownTimer = CompositeDisposable()

    /**
     * Requires the injected provider to be AndroidPairingTokenResourceProvider, whose Context
     * supplies the strings, and the config to be ConfigImpl. Each message fills its resource's
     * format placeholder with the long app name; manual login is offered only when
     * fullTvOnBoardingOn is exactly 1.
     */
    val viewInfoLegacy = with(resourceProvider as AndroidPairingTokenResourceProvider) {
        ViewInfoLegacy(
            descriptionMessage = String.format(context.getString(R.string.backend_auth_pairingIntroTv), context.getString(R.string.appNameLong)),
            manualLoginMessage = String.format(context.getString(R.string.backend_auth_pairingFullTvButton), context.getString(R.string.appNameLong)),
            isManualLoginAvailable = (authenticationConfig.config as ConfigImpl).getInt("fullTvOnBoardingOn") == 1,
        )
    }

    /**
     * At most one polling loop exists: startAlternativePairing cancels the previous job before
     * replacing it, and stopPolling sets this to null.
     */
    var pollingJob: Job? = null

    internal var token: String? = null

    internal var currentMethod = "qrcode"

    /** The screen's entry point for tagging ("other" from the token screen); nothing built reads it yet. */
    var pairingType: String? = null

    /**
     * The Initialized state is set synchronously before the first polling job is launched, so it
     * is posted ahead of any token event.
     */
    init {
        viewStateEvents.value = Event(ViewState.Initialized(viewInfoLegacy))

        viewModelScope.launch {
            startAlternativePairing()
        }
    }

    data class ViewInfoLegacy(
        val descriptionMessage: String,
        val manualLoginMessage: String,
        val isManualLoginAvailable: Boolean,
    )

    /**
     * States pushed through viewStateEvents wrapped in Event; PairingFullScreenLoading is a
     * further subtype declared in its own file.
     */
    sealed class ViewState {
        data class Initialized(val viewInfoLegacy: ViewInfoLegacy) : ViewState()
        data class DefaultMethodTokenRetrieved(val token: String, val qrCodeDeepLink: String) : ViewState()
        data class Error(val message: String) : ViewState()
    }

    /**
     * Called from PairingInitCollector inside the polling job. In the second branch,
     * startAlternativePairing cancels the job running this call and launches a fresh fetch, which
     * forms the loop.
     */
    internal suspend fun observeToken(pairingToken: String) {
        observerPairingTokenStatus.observe(pairingToken).foldSuspend(
            // A claimed token gives the paired user's id, whose user then signs in (before the
            // polling job that runs this is cancelled).
            { FindPairedUserLambda(this)(it); stopPolling() },
            { startAlternativePairing() },
        )
    }

    // Drops partner authentication when it is unavailable and falls back to the pairing code.
    internal suspend fun availableAuthenticationModes(): List<TvAuthenticationModes> {
        val modes = when (partnerAuthAvailability()) {
            PartnerAuthAvailability.Unavailable ->
                tvAuthenticationModes.filter { it != TvAuthenticationModes.PARTNER_AUTH }
            else -> tvAuthenticationModes
        }
        // Example: a config listing only PARTNER_AUTH, with partner auth Unavailable, filters to
        // an empty list, so PAIRING_CODE is returned.
        return modes.ifEmpty { listOf(TvAuthenticationModes.PAIRING_CODE) }
    }

    /**
     * After one call pollingJob is null, so a repeated call only clears the already empty timer
     * container.
     */
    fun stopPolling() {
        countdownTimer.clear()
        pollingJob?.cancel()
        pollingJob = null
    }

    fun startAlternativePairing() {
        // Only DefaultPairing starts a loop; in AlternativePairing mode nothing is fetched and any
        // existing job is left as it is.
        when (alternativePairingMethod.pairingMode) {
            DefaultPairing -> {
                pollingJob?.cancel()
                pollingJob = viewModelScope.launch {
                    // The mode lookup runs as a child of the polling job, concurrently with the
                    // fetch, so cancelling the job cancels it too; the collector and error lambda
                    // both await it.
                    val availableModes = async { availableAuthenticationModes() }
                    // The success value is cast to PairingToken and the failure to Throwable, so
                    // fetchToken's result must carry those types.
                    fetchPairingToken.fetchToken().foldSuspend(
                        { pairingToken -> PairingInitCollector(availableModes, this@PairingTokenViewModel)(pairingToken as PairingToken) },
                        { if (isActive) { ShowErrorLambda(availableModes, this@PairingTokenViewModel)(it as Throwable); stopPolling() } }, // a cancelled earlier loop's failure leaves the current loop
                    )
                }
            }
            AlternativePairing -> Unit
        }
    }

    /**
     * Stops the loop and disposes the timers when the view model is destroyed, alongside the
     * framework's cancellation of viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    companion object
}
