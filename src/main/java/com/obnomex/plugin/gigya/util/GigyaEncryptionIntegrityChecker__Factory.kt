/*
 * Builds GigyaEncryptionIntegrityChecker instances for Toothpick, resolving a
 * StackTraceTaggingPlan and an AccountEncryptionTaggingPlan from the given scope and passing them
 * to the constructor in that order. The scope is used unchanged and all annotation flags return
 * false, so no scoping or singleton caching is declared here and each createInstance call makes a
 * new checker.
 */
package com.obnomex.plugin.gigya.util

import com.obnomex.component.account.domain.analytics.AccountEncryptionTaggingPlan
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class GigyaEncryptionIntegrityChecker__Factory : Factory<GigyaEncryptionIntegrityChecker> {
  override fun createInstance(scope: Scope) : GigyaEncryptionIntegrityChecker {
    val currentScope = getTargetScope(scope)
    val param1 = currentScope.getInstance<StackTraceTaggingPlan>(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
    val param2 = currentScope.getInstance<AccountEncryptionTaggingPlan>(AccountEncryptionTaggingPlan::class.java) as AccountEncryptionTaggingPlan
    return GigyaEncryptionIntegrityChecker(param1, param2)
  }

  override fun getTargetScope(scope: Scope) : Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation() : Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation() : Boolean {
    return false
  }

  override fun hasReleasableAnnotation() : Boolean {
    return false
  }

  override fun hasScopeAnnotation() : Boolean {
    return false
  }

  override fun hasSingletonAnnotation() : Boolean {
    return false
  }
}
