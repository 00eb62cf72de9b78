/*
 * Builds DefaultSecondaryActionsBindingFactory for Toothpick by fetching its icons helper and
 * download action factory from the requesting scope and passing them to the constructor in that
 * order. Every annotation check returns false, so the instance is neither scoped, singleton nor
 * releasable.
 */
package com.obnomex.tornado.compose.template.binding

import toothpick.Factory
import toothpick.Scope

class DefaultSecondaryActionsBindingFactory__Factory : Factory<DefaultSecondaryActionsBindingFactory> {
  override fun createInstance(scope: Scope): DefaultSecondaryActionsBindingFactory {
    // getTargetScope returns the given scope, so both dependencies come from the scope that asked.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.tornado.drawable.IconsHelper::class.java) as com.obnomex.tornado.drawable.IconsHelper
    val param2 = targetScope.getInstance(app.tornado2.TemplateDownloadActionFactory::class.java) as app.tornado2.TemplateDownloadActionFactory
    return DefaultSecondaryActionsBindingFactory(param1, param2)
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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
