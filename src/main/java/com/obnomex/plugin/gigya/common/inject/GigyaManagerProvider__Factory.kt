/*
 * Toothpick factory that builds a GigyaModule.GigyaManagerProvider for the module's
 * GigyaAccountService binding. createInstance resolves seven dependencies from the scope it
 * receives and passes them to the provider's constructor in declaration order. Every annotation
 * flag reports false, so no scope, singleton or releasable behaviour is signalled by this factory
 * itself.
 */
package com.obnomex.plugin.gigya.common.inject

import app.account.storage.AccountStorageRepository
import com.obnomex.plugin.gigya.manager.GigyaAccountParser
import com.obnomex.plugin.gigya.util.GigyaEncryptionIntegrityChecker
import eventtracer.EventTracer
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.logging.StackTraceTaggingPlan
import gigya.continuation.GigyaSdkProvider
import toothpick.Factory
import toothpick.Scope

class `GigyaModule$GigyaManagerProvider__Factory` : Factory<GigyaModule.GigyaManagerProvider> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): GigyaModule.GigyaManagerProvider {
    // getTargetScope returns its argument unchanged, so every dependency is looked up from the
    // caller's scope and whatever that scope can reach.
    val targetScope = getTargetScope(scope)
    // param1 to param7 must stay in the constructor's parameter order, since they are passed
    // positionally below.
    val param1 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    val param2 = targetScope.getInstance(GigyaSdkProvider::class.java) as GigyaSdkProvider
    val param3 = targetScope.getInstance(AccountStorageRepository::class.java) as AccountStorageRepository
    val param4 = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
    val param5 = targetScope.getInstance(GigyaEncryptionIntegrityChecker::class.java) as GigyaEncryptionIntegrityChecker
    val param6 = targetScope.getInstance(GigyaAccountParser::class.java) as GigyaAccountParser
    val param7 = targetScope.getInstance(EventTracer::class.java) as EventTracer
    return GigyaModule.GigyaManagerProvider(param1, param2, param3, param4, param5, param6, param7)
  }

  /**
   * These flags all return false, matching a provider class that declares no scope or lifetime
   * annotations.
   */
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

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
