/*
 * Toothpick factory for SfrConnect: createInstance looks up six dependencies from the scope it
 * receives, casts each to its type, and passes them positionally in constructor order, returning a
 * new SfrConnect on each call. All annotation flags answer false, and getTargetScope passes the
 * scope through.
 */
package com.obnomex.plugin.sfr.feature.authentication

import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.plugin.sfr.domain.usecase.partner.GetPartnerDataUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.GetSfrUserUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.UserUpdateListenerUseCase
import app.logging2.ErrorReporter as SfrExternalIdTaggingPlan
import toothpick.Factory
import toothpick.Scope

public class SfrConnect__Factory : Factory<SfrConnect> {
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SfrConnect {
    val _scope = getTargetScope(scope)
    val param1 = _scope.getInstance(SfrAccountProvider::class.java) as SfrAccountProvider
    // Whatever the scope binds here is later cast by SfrConnect to DefaultSfrUserListenerUpdate,
    // so the binding must be that class.
    val param2 = _scope.getInstance(UserUpdateListenerUseCase::class.java) as UserUpdateListenerUseCase
    val param3 = _scope.getInstance(GetSfrUserUseCase::class.java) as GetSfrUserUseCase
    val param4 = _scope.getInstance(GetPartnerDataUseCase::class.java) as GetPartnerDataUseCase
    val param5 = _scope.getInstance(RefreshUserSubscriptionsUseCase::class.java) as RefreshUserSubscriptionsUseCase
    val param6 = _scope.getInstance(SfrExternalIdTaggingPlan::class.java) as SfrExternalIdTaggingPlan
    return SfrConnect(param1, param2, param3,
        param4, param5, param6
        )
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
