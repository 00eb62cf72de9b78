/*
 * Drives the home activity: it exposes a config stream as LiveData and a startup result. It also
 * decides which navigation requests this screen handles. The config store's state feeds a LiveData
 * of HomeConfig that lives as long as compositeDisposable. A coroutine runs HomeStartupTask and
 * posts its result wrapped in HomeViewState.Navigate. canHandle claims requests for restricted
 * targets and five specific destination types.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.subscribeToLiveData
import app.target.TargetProvider
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import app.config3.ConfigMapper
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.TargetNavigationViewModel
import com.obnomex.component.navigation.domain.DevicesGateDestination
import com.obnomex.component.navigation.domain.FullscreenSettingsDestination
import com.obnomex.component.navigation.domain.LandingDestination
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase
import com.obnomex.shared.common.feature.home.usecase.HomeStartupTask
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The constructor requires config to be a ConfigImpl whose configStateSupplier is a
 * ConfigStateStore; otherwise the casts in init throw and construction fails.
 */
class HomeActivityViewModel @Inject constructor(
    config: Config,
    navigationEventUseCase: NavigationEventUseCase,
    val homeStartupTask: HomeStartupTask,
    val deepLinkToNavigationRequestUseCase: DeepLinkToNavigationRequestUseCase,
) : TargetNavigationViewModel(navigationEventUseCase) {

    /**
     * Typed as Any; init only ever sets it to HomeViewState.Navigate, after execute() returns.
     */
    val startupStatus = MutableLiveData<Any>()
    val homeConfig: LiveData<HomeConfig>

    init {
        // An unchecked cast that throws ClassCastException for any other Config implementation.
        val configImpl = config as ConfigImpl
        // Maps each config state to a HomeConfig, emitting only on change
        homeConfig = (configImpl.configStateSupplier as ConfigStateStore).stateObservable
            .map(ConfigMapper(configImpl, 0))
            .cast(Config::class.java)
            .map(EdgeToEdgeConfigMapper)
            .distinctUntilChanged().subscribeToLiveData(compositeDisposable, immediatelyRun = true)
        // The home screen shows once the startup work is done, opening the request it gave.
        viewModelScope.launch { startupStatus.value = HomeViewState.Navigate(homeStartupTask.execute()) }
    }

    /**
     * Holds only the edge-to-edge flag, so distinctUntilChanged suppresses any config change that
     * leaves this flag unchanged.
     */
    data class HomeConfig(
        val isEdgeToEdgeEnabled: Boolean,
    )


    /**
     * Returns true for restricted targets and for the listed destination types. For example, a
     * DestinationRequest whose destination is a TargetProvider with target Target.App.Premium
     * gives true, while one with any other target gives false.
     */
    override fun canHandle(navigationRequest: NavigationRequest): Boolean = when (navigationRequest) {
        is NavigationRequest.TargetRequest -> navigationRequest.target.isRestrictedTarget()
        is NavigationRequest.ContextualTargetRequest -> navigationRequest.target.isRestrictedTarget()
        is NavigationRequest.DestinationRequest -> {
            val destination = navigationRequest.destination
            // The TargetProvider check comes first, so a destination that also matches one of the
            // listed types is judged only by its target.
            when (destination) {
                is TargetProvider -> destination.target.isRestrictedTarget()
                else -> destination is LandingDestination ||
                        destination is OffersDestination ||
                        destination is LoginDestination ||
                        destination is DevicesGateDestination ||
                        destination is FullscreenSettingsDestination
            }
        }

        is NavigationRequest.EntryRequest -> navigationRequest.entry.target.isRestrictedTarget()
    }

    companion object {
        @JvmStatic
        fun Target.isRestrictedTarget() =
            this is Target.App.Settings ||
            this is Target.App.Premium ||
            this is Target.Lock.RequireAuthLock
    }
}
