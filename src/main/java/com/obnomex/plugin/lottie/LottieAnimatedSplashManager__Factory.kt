/*
 * Toothpick factory that builds LottieAnimatedSplashManager with no dependencies and reports it as
 * a scoped singleton.
 */
package com.obnomex.plugin.lottie

import toothpick.Factory
import toothpick.Scope

internal class LottieAnimatedSplashManager__Factory : Factory<LottieAnimatedSplashManager> {
  /**
   * The binding lives in the root scope, so every child scope shares one manager.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasSingletonAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): LottieAnimatedSplashManager {
    return LottieAnimatedSplashManager()
  }
}
