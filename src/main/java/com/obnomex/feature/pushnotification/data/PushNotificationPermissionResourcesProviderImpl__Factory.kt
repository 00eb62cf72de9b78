package com.obnomex.feature.pushnotification.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Builds PushNotificationPermissionResourcesProviderImpl for Toothpick, passing in the Context
 * that the requesting scope resolves. The annotation checks all answer false, so every request
 * gets a fresh, unshared instance.
 */
class PushNotificationPermissionResourcesProviderImpl__Factory : Factory<PushNotificationPermissionResourcesProviderImpl> {
  override fun createInstance(scope: Scope): PushNotificationPermissionResourcesProviderImpl {
    // The Context is resolved through getTargetScope, so the lookup follows that method. It must
    // be reachable from the caller's scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return PushNotificationPermissionResourcesProviderImpl(param1)
  }

  /**
   * Unscoped: the caller's scope is kept as the owner.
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
