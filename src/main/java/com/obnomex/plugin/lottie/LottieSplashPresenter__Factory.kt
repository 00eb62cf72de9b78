/*
 * Toothpick factory that builds a new LottieSplashPresenter on every request, because it declares
 * no scope or singleton annotation.
 */
package com.obnomex.plugin.lottie

import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import toothpick.Factory
import toothpick.Scope

internal class LottieSplashPresenter__Factory : Factory<LottieSplashPresenter> {
  /**
   * The presenter is bound to whichever scope asks for it, not to the root.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): LottieSplashPresenter {
    // Both dependencies are looked up in that same scope. The presenter needs the consumer and the
    // supplier to share state for replay and readiness to reach each other.
    val targetScopeForFactory = getTargetScope(scope)
    return LottieSplashPresenter(
      animatedSplashReadyConsumer = targetScopeForFactory.getInstance(AnimatedSplashReadyConsumer::class.java),
      animatedSplashReadySupplier = targetScopeForFactory.getInstance(AnimatedSplashReadySupplier::class.java),
    )
  }
}
