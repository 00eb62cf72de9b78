/*
 * Toothpick factory that builds SharedPreferencesTealiumVisitorIdResetStorage from the Context
 * found in the requesting scope, creating a new object on every call.
 */
package com.obnomex.plugin.tealium

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class SharedPreferencesTealiumVisitorIdResetStorage__Factory : Factory<SharedPreferencesTealiumVisitorIdResetStorage> {
  override fun createInstance(scope: Scope): SharedPreferencesTealiumVisitorIdResetStorage {
    // The target scope is the given scope, so the Context comes from whichever scope requested the
    // storage.
    val targetScope = getTargetScope(scope)
    // getInstance throws here if no Context is bound where this scope can see it.
    return SharedPreferencesTealiumVisitorIdResetStorage(targetScope.getInstance(Context::class.java) as Context)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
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
