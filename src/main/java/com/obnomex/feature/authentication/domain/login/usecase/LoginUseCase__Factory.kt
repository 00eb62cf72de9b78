/*
 * Creates LoginUseCase for Toothpick. It resolves the four dependencies from the passed scope,
 * which getTargetScope keeps unchanged, and calls the constructor with them.
 */
package com.obnomex.feature.authentication.domain.login.usecase

import login.EmailLoginRepository

import toothpick.Factory
import toothpick.Scope

class LoginUseCase__Factory : Factory<LoginUseCase> {
  override fun createInstance(scope: Scope): LoginUseCase {
    val targetScope = getTargetScope(scope)
    // The four lookups feed the constructor by position. Since each has a different type, any
    // reordering shows up as a compile error rather than a wrong wiring.
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance0 = targetScope.getInstance(com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase::class.java) as com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance1 = targetScope.getInstance(com.obnomex.component.account.domain.exception.ThrowableMapper::class.java) as com.obnomex.component.account.domain.exception.ThrowableMapper
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance2 = targetScope.getInstance(com.obnomex.feature.authentication.domain.common.mapper.AccountMapper::class.java) as com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance3 = targetScope.getInstance(login.EmailLoginRepository::class.java) as login.EmailLoginRepository
    return LoginUseCase(parentScopeInstance0, parentScopeInstance1, parentScopeInstance2, parentScopeInstance3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With all five flags false, the factory claims no singleton, releasable or scope annotation for
   * LoginUseCase.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
