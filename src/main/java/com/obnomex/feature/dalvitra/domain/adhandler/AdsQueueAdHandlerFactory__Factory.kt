/*
 * Toothpick factory for AdsQueueAdHandlerFactory, mirroring the loader one. It resolves the
 * requester factory, layout factory, transformer factory and NavigationListener from the scope and
 * calls the constructor with them.
 */
package com.obnomex.feature.dalvitra.domain.adhandler

import callbacks.NavigationListener
import com.obnomex.component.ad.limiter.layout.LayoutElroZaFactory
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequester
import com.obnomex.feature.dalvitra.domain.transformer.AdsQueueAdItemTransformer
import toothpick.Factory
import toothpick.Scope

class AdsQueueAdHandlerFactory__Factory : Factory<AdsQueueAdHandlerFactory> {
  public override fun createInstance(scope: Scope): AdsQueueAdHandlerFactory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DalviTraAdRequester.Factory::class.java)
    val param2 = targetScope.getInstance(LayoutElroZaFactory::class.java)
    // Resolves AdsQueueAdItemTransformer.Factory rather than the transformer itself. This is the
    // only dependency that differs from the loader factory.
    val param3 = targetScope.getInstance(AdsQueueAdItemTransformer.Factory::class.java)
    val param4 = targetScope.getInstance(NavigationListener::class.java)
    return AdsQueueAdHandlerFactory(param1, param2, param3, param4)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every flag false, the class is neither scoped nor a singleton, so each getInstance call
   * yields a fresh object.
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
