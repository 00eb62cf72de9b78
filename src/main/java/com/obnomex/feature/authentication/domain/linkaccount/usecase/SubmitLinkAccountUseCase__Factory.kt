/*
 * Toothpick factory that builds SubmitLinkAccountUseCase. createInstance resolves seven
 * dependencies from the scope given by getTargetScope, which is the scope passed in unchanged. It
 * then calls the constructor with them in its parameter order and returns the new instance on
 * every call.
 */
package com.obnomex.feature.authentication.domain.linkaccount.usecase

import analytics.account.AccountTracker

import toothpick.Factory
import toothpick.Scope

class SubmitLinkAccountUseCase__Factory : Factory<SubmitLinkAccountUseCase> {
  override fun createInstance(scope: Scope): SubmitLinkAccountUseCase {
    val targetScope = getTargetScope(scope)
    // Argument order must match the constructor: social link use case first, then the site link
    // use case, the fields saver, the two trackers, the error mapper and the account mapper.
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance0 = targetScope.getInstance(com.obnomex.feature.authentication.domain.linkaccount.usecase.SocialLinkAccountUseCase::class.java) as com.obnomex.feature.authentication.domain.linkaccount.usecase.SocialLinkAccountUseCase
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance1 = targetScope.getInstance(com.obnomex.feature.authentication.domain.linkaccount.usecase.SiteLinkAccountUseCase::class.java) as com.obnomex.feature.authentication.domain.linkaccount.usecase.SiteLinkAccountUseCase
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance2 = targetScope.getInstance(com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase::class.java) as com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance3 = targetScope.getInstance(analytics.account.AccountTracker::class.java) as analytics.account.AccountTracker
    // SignInTracker is the type the use case imports as AccountLinkTaggingPlan, so this instance
    // fills accountLinkTaggingPlan, not accountTaggingPlan.
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance4 = targetScope.getInstance(analytics.account.SignInTracker::class.java) as analytics.account.SignInTracker
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance5 = targetScope.getInstance(com.obnomex.component.account.domain.exception.ThrowableMapper::class.java) as com.obnomex.component.account.domain.exception.ThrowableMapper
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance6 = targetScope.getInstance(com.obnomex.feature.authentication.domain.common.mapper.AccountMapper::class.java) as com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
    return SubmitLinkAccountUseCase(parentScopeInstance0, parentScopeInstance1, parentScopeInstance2, parentScopeInstance3, parentScopeInstance4, parentScopeInstance5, parentScopeInstance6)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags answer false: no singleton, releasable or scope annotation is declared for this
   * class.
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
