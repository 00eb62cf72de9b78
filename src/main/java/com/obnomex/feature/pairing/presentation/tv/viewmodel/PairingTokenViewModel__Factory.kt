/*
 * Toothpick factory that builds PairingTokenViewModel by resolving each of its eleven constructor
 * dependencies from the given scope and passing them by name. getTargetScope returns the scope
 * unchanged, so every lookup happens in the scope the factory is called with. All five annotation
 * flags are false.
 */
package com.obnomex.feature.pairing.presentation.tv.viewmodel

import pairing.state.AlternativePairingMethod
import app.network.Connector as PairAuthenticationRepository
import com.obnomex.component.authentication.domain.AuthenticationConfig
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.feature.pairing.domain.tv.provider.PairingTokenResourceProvider
import pairingusecase.FetchPairingTokenUseCase
import pairingusecase.FindPairedUserByIdUseCase
import pairingusecase.ObservePairingTokenStatusUseCase
import partner.PartnerAuthAvailabilityUseCase
import app.marker3.Marker as PartnerLoginUseCase
import com.obnomex.feature.pairing.domain.common.analytics.PairingAuthenticationTaggingPlan
import toothpick.Factory
import toothpick.Scope

class PairingTokenViewModel__Factory : Factory<PairingTokenViewModel> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): PairingTokenViewModel {
    val targetScope = getTargetScope(scope)
    // Lookups use class keys, so the aliased imports resolve the real Connector and Marker classes
    // under their alias names.
    val param1 = targetScope.getInstance(PairAuthenticationRepository::class.java) as PairAuthenticationRepository
    val param2 = targetScope.getInstance(FetchPairingTokenUseCase::class.java) as FetchPairingTokenUseCase
    val param3 = targetScope.getInstance(ObservePairingTokenStatusUseCase::class.java) as ObservePairingTokenStatusUseCase
    val param4 = targetScope.getInstance(FindPairedUserByIdUseCase::class.java) as FindPairedUserByIdUseCase
    val param5 = targetScope.getInstance(PairingAuthenticationTaggingPlan::class.java) as PairingAuthenticationTaggingPlan
    // Resolved through the domain interface, yet the view model requires this binding to be
    // AndroidPairingTokenResourceProvider when it builds its texts.
    val param6 = targetScope.getInstance(PairingTokenResourceProvider::class.java) as PairingTokenResourceProvider
    val param7 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    val param8 = targetScope.getInstance(AlternativePairingMethod::class.java) as AlternativePairingMethod
    val param9 = targetScope.getInstance(PartnerAuthAvailabilityUseCase::class.java) as PartnerAuthAvailabilityUseCase
    val param10 = targetScope.getInstance(PartnerLoginUseCase::class.java) as PartnerLoginUseCase
    // AuthenticationConfig is used only during construction, to read launch config values and the
    // device type; the view model keeps no reference to it.
    val param11 = targetScope.getInstance(AuthenticationConfig::class.java) as AuthenticationConfig
    // Named arguments tie each resolved value to its parameter, so reordering the lookups above
    // does not change the wiring.
    return PairingTokenViewModel(
        authenticationRepository = param1,
        fetchPairingToken = param2,
        observerPairingTokenStatus = param3,
        findPairedUserById = param4,
        pairingAuthenticationTaggingPlan = param5,
        resourceProvider = param6,
        dispatcher = param7,
        alternativePairingMethod = param8,
        partnerAuthAvailability = param9,
        partnerLoginUseCase = param10,
        authenticationConfig = param11
    )
  }

  /**
   * No scope, singleton or releasable annotation is reported, so this factory binds the view model
   * to no scope.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
