/*
 * Gives Toothpick a way to create NoOpPushNotificationPreferencesRepositoryImpl with its empty
 * constructor, and nothing else is resolved from the scope.
 */
package com.obnomex.feature.pushnotification.data

import toothpick.Factory
import toothpick.Scope

class NoOpPushNotificationPreferencesRepositoryImpl__Factory : Factory<NoOpPushNotificationPreferencesRepositoryImpl> {
  override fun createInstance(scope: Scope): NoOpPushNotificationPreferencesRepositoryImpl {
    return NoOpPushNotificationPreferencesRepositoryImpl()
  }

  /**
   * Because the requesting scope is returned unchanged, no parent scope takes ownership of the
   * instance.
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

  /**
   * All five annotation checks answer false, so nothing is cached and every injection gets its own
   * instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
