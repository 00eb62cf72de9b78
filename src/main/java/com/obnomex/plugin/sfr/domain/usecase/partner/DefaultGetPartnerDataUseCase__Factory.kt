/*
 * Toothpick factory for DefaultGetPartnerDataUseCase: createInstance resolves SfrServer and the
 * partner data store from the scope it receives, casts each, and passes them to the constructor in
 * that order, returning a new object on every call. All five annotation checks answer false, and
 * getTargetScope returns the given scope unchanged.
 */
package com.obnomex.plugin.sfr.domain.usecase.partner

import com.obnomex.plugin.sfr.domain.SfrPartnerDataProvider as SfrPartnerDataConsumer
import com.obnomex.plugin.sfr.domain.SfrServer
import toothpick.Factory
import toothpick.Scope

public class DefaultGetPartnerDataUseCase__Factory : Factory<DefaultGetPartnerDataUseCase> {
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): DefaultGetPartnerDataUseCase {
    val _scope = getTargetScope(scope)
    val param1 = _scope.getInstance(SfrServer::class.java) as SfrServer
    val param2 = _scope.getInstance(SfrPartnerDataConsumer::class.java) as SfrPartnerDataConsumer
    return DefaultGetPartnerDataUseCase(param1, param2
        )
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
