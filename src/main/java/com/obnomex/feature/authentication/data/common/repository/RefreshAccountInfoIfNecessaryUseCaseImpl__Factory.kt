/*
 * Creates RefreshAccountInfoIfNecessaryUseCaseImpl for Toothpick. It resolves config, refresh
 * repository, account supplier, clock and account tracker from the scope returned by
 * getTargetScope, which is the caller's own scope, and passes them positionally. All five
 * annotation flags return false, so no scope, singleton or releasable handling is declared.
 */
package com.obnomex.feature.authentication.data.common.repository

import account.AccountSupplier
import accountdomain.RefreshAccountRepository
import analytics.account.AccountTracker
import com.obnomex.utils.time.clock.ClockRepository
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class RefreshAccountInfoIfNecessaryUseCaseImpl__Factory : Factory<RefreshAccountInfoIfNecessaryUseCaseImpl> {

  override fun createInstance(scope: Scope): RefreshAccountInfoIfNecessaryUseCaseImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Config::class.java)
    val param2 = targetScope.getInstance(RefreshAccountRepository::class.java)
    val param3 = targetScope.getInstance(AccountSupplier::class.java)
    val param4 = targetScope.getInstance(ClockRepository::class.java)
    // The use case reports refresh outcomes and errors to the AccountTracker resolved here.
    val param5 = targetScope.getInstance(AccountTracker::class.java)
    return RefreshAccountInfoIfNecessaryUseCaseImpl(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
