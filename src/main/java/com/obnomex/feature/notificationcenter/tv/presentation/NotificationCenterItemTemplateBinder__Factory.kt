/*
 * Toothpick factory that builds a NotificationCenterItemTemplateBinder with no scope lookups. It
 * has no constructor arguments, and it reports no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.notificationcenter.tv.presentation

import toothpick.Factory
import toothpick.Scope

class NotificationCenterItemTemplateBinder__Factory : Factory<NotificationCenterItemTemplateBinder> {
  override fun createInstance(scope: Scope): NotificationCenterItemTemplateBinder {
    // No flag is true, so no instance is cached, and each injection gets a new binder.
    return NotificationCenterItemTemplateBinder() 
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * It has no scope annotation, so the binder is created in whatever scope asks for it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
