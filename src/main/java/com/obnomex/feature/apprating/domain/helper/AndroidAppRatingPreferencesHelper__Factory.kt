/*
 * Toothpick factory that builds a new AndroidAppRatingPreferencesHelper on every call, using a
 * Context and a DispatcherProvider taken from the given scope. Every annotation flag returns
 * false, so Toothpick neither caches the result as a singleton nor ties it to a scope.
 */
package com.obnomex.feature.apprating.domain.helper

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class AndroidAppRatingPreferencesHelper__Factory : Factory<AndroidAppRatingPreferencesHelper> {
  override fun createInstance(scope: Scope): AndroidAppRatingPreferencesHelper {
    val targetScope = getTargetScope(scope)
    val context = targetScope.getInstance(Context::class.java) as Context
    val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    return AndroidAppRatingPreferencesHelper(
        context,
        dispatcherProvider
      )
  }

  /**
   * Dependencies are resolved in the scope the request came from, not in a parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
