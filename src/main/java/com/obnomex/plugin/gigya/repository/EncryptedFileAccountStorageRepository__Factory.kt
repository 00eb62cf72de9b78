/*
 * Builds EncryptedFileAccountStorageRepository for Toothpick by pulling a Context,
 * DispatcherProvider, tagging plan and event tracer from the requesting scope. It passes them to
 * the constructor in that positional order. All five flag methods return false, so the factory
 * claims no singleton, releasable or scope annotation and leaves caching to the caller's scope.
 */
package com.obnomex.plugin.gigya.repository

import analytics.AccountStorageTaggingPlan
import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import eventtracer.EventTracer
import toothpick.Factory
import toothpick.Scope

class EncryptedFileAccountStorageRepository__Factory : Factory<EncryptedFileAccountStorageRepository> {
  override fun createInstance(scope: Scope): EncryptedFileAccountStorageRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    val param3 = targetScope.getInstance(AccountStorageTaggingPlan::class.java) as AccountStorageTaggingPlan
    val param4 = targetScope.getInstance(EventTracer::class.java) as EventTracer
    return EncryptedFileAccountStorageRepository(param1, param2, param3, param4)
  }
  
  /**
   * Dependencies come from the scope handed in, because the class declares none.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  
  override fun hasSingletonAnnotation(): Boolean = false
  
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  
  override fun hasReleasableAnnotation(): Boolean = false
  
  override fun hasScopeAnnotation(): Boolean = false
}
