/*
 * Toothpick factory that looks up the Application in the requesting scope and wraps it in a new
 * NotificationPermissionCheckerImpl. Every annotation flag returns false, marking the class as
 * neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.pushnotification.data

import android.app.Application
import toothpick.Factory
import toothpick.Scope

class NotificationPermissionCheckerImpl__Factory : Factory<NotificationPermissionCheckerImpl> {
  public override fun createInstance(scope: Scope): NotificationPermissionCheckerImpl {
    // The scope must supply an Application binding, since the built checker exposes it as
    // applicationContext.
    val applicationContext = getTargetScope(scope).getInstance(
          Application::class.java
        ) as Application
    return NotificationPermissionCheckerImpl(
          applicationContext = 
          applicationContext
        )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Returns the scope passed in, so the Application is looked up where the request was made.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
