/*
 * Hands Toothpick a new DefaultSplashPresenter, built with no arguments, every time one is
 * injected.
 */
package com.obnomex.feature.splash

import toothpick.Factory
import toothpick.Scope

public class DefaultSplashPresenter__Factory : Factory<DefaultSplashPresenter> {
  /**
   * Unscoped, so each injection creates a new presenter in the requesting scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * This and the singleton and releasable checks below are all false, so no presenter is cached or
   * released.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * No dependency is read from the scope, so the scope argument goes unused.
   */
  public override fun createInstance(scope: Scope): DefaultSplashPresenter = DefaultSplashPresenter()
}
