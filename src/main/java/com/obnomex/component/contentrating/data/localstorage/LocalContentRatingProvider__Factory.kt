/*
 * Supplies Toothpick with LocalContentRatingProvider instances. createInstance looks up the
 * Context and DispatcherProvider in the target scope and passes them to the constructor. The flag
 * methods report a scoped singleton that is neither releasable nor provided.
 */
package com.obnomex.component.contentrating.data.localstorage

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class LocalContentRatingProvider__Factory : Factory<LocalContentRatingProvider> {

  override fun createInstance(scope: Scope): LocalContentRatingProvider {
    val activeScope = getTargetScope(scope)
    val param1 = activeScope.getInstance(Context::class.java)
    val param2 = activeScope.getInstance(DispatcherProvider::class.java)
    return LocalContentRatingProvider(param1, param2)
  }

  /**
   * Dependencies are resolved from the root scope, whichever child scope made the request.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
