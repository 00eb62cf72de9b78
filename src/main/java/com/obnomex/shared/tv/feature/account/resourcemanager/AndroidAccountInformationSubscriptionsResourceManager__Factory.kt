/*
 * Creates the resource manager for Toothpick by fetching a Context from the requesting scope and
 * passing it to the constructor. getTargetScope hands back the same scope, and each annotation
 * check returns false, so no instance is cached and every request builds a new one.
 */
package com.obnomex.shared.tv.feature.account.resourcemanager

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidAccountInformationSubscriptionsResourceManager__Factory :
    Factory<AndroidAccountInformationSubscriptionsResourceManager> {
  override fun createInstance(scope: Scope): AndroidAccountInformationSubscriptionsResourceManager {
    val targetScope = getTargetScope(scope)
    return AndroidAccountInformationSubscriptionsResourceManager(targetScope.getInstance(Context::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
