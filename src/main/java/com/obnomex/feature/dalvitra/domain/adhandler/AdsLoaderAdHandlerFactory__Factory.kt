/*
 * Toothpick factory that builds AdsLoaderAdHandlerFactory. It resolves the four constructor
 * dependencies from the requesting scope and passes them in constructor order. The flag methods
 * report no scope or singleton annotations.
 */
package com.obnomex.feature.dalvitra.domain.adhandler

import callbacks.NavigationListener
import com.obnomex.component.ad.limiter.layout.LayoutElroZaFactory
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequester
import com.obnomex.feature.dalvitra.domain.transformer.AdsLoaderAdItemTransformer
import toothpick.Factory
import toothpick.Scope

class AdsLoaderAdHandlerFactory__Factory : Factory<AdsLoaderAdHandlerFactory> {
  public override fun createInstance(scope: Scope): AdsLoaderAdHandlerFactory {
    // The target scope is the caller's own scope, so dependencies come from whichever scope asked
    // for the instance.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DalviTraAdRequester.Factory::class.java)
    val param2 = targetScope.getInstance(LayoutElroZaFactory::class.java)
    val param3 = targetScope.getInstance(AdsLoaderAdItemTransformer::class.java)
    val param4 = targetScope.getInstance(NavigationListener::class.java)
    return AdsLoaderAdHandlerFactory(param1, param2, param3, param4)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five flags return false, so Toothpick treats the class as unscoped and builds a new
   * instance on each request.
   */
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
