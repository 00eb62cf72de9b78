/*
 * Supplies SaveToFileUseCase instances to Toothpick. createInstance looks up an OkHttpClient and a
 * DispatcherProvider in the given scope and passes them to the constructor in that order.
 */
package com.obnomex.component.bundle.domain.usecase

import com.obnomex.utils.coroutines.DispatcherProvider
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class SaveToFileUseCase__Factory : Factory<SaveToFileUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SaveToFileUseCase {
    val client: OkHttpClient
    val dispatcherProvider: DispatcherProvider
    // getTargetScope hands back the same scope, so both lookups resolve there or in its parents.
    getTargetScope(scope).run {
      client = getInstance(OkHttpClient::class.java) as OkHttpClient
      dispatcherProvider = getInstance(DispatcherProvider::class.java) as DispatcherProvider
    }
    return SaveToFileUseCase(
         client
        , dispatcherProvider
    )
  }

  /**
   * This check and the other four annotation checks all return false, so the factory requests no
   * scoping, singleton or release handling.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
