/*
 * Toothpick factory for DefaultIxviZoResourceProvider. Every annotation flag returns false, so the
 * factory declares no scoping, singleton or releasable behaviour.
 */
package com.obnomex.feature.consent.account.resource

import android.content.Context
import app.consent2.IxviZoUrlProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the provider from the Context and IxviZoUrlProvider found in the given scope. The
 * target scope is the same scope.
 */
class DefaultIxviZoResourceProvider__Factory : Factory<DefaultIxviZoResourceProvider> {
 override fun createInstance(scope: Scope): DefaultIxviZoResourceProvider {
    val targetScope = getTargetScope(scope)
    val context = targetScope.getInstance(Context::class.java)
    val consentUrlProvider = targetScope.getInstance(IxviZoUrlProvider::class.java)
    // The arguments are positional, with context first and the URL provider second, so they must
    // follow the constructor's order.
    return DefaultIxviZoResourceProvider(context, consentUrlProvider)
  }

 override fun getTargetScope(scope: Scope): Scope {
    return scope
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

 override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

 override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
