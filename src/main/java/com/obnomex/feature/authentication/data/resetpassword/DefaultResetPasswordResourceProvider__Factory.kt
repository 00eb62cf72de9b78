/*
 * Builds a new DefaultResetPasswordResourceProvider for each injection over the Context of the
 * requesting scope. Every flag is false, so Toothpick keeps no instance.
 */
package com.obnomex.feature.authentication.data.resetpassword

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DefaultResetPasswordResourceProvider__Factory : Factory<DefaultResetPasswordResourceProvider> {
  override fun createInstance(scope: Scope): DefaultResetPasswordResourceProvider {
    val targetScope = getTargetScope(scope)
    // The Context comes from the requesting scope or the nearest parent that binds it.
    val param1 = targetScope.getInstance(Context::class.java)
    return DefaultResetPasswordResourceProvider(param1)
  }

  /**
   * Returning the given scope instead of the root scope means a child scope's own Context binding
   * wins.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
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
}
