/*
 * Builds TemplateActionBindingFactory for Toothpick by fetching the icons helper, the service icon
 * type config, the download action factory and the secondary actions binding factory from the
 * requesting scope. It passes them to the constructor in that order. Each annotation check returns
 * false, so Toothpick keeps no singleton or releasable instance of it.
 */
package com.obnomex.tornado.compose.template.binding

import toothpick.Factory
import toothpick.Scope

class TemplateActionBindingFactory__Factory : Factory<TemplateActionBindingFactory> {
  override fun createInstance(scope: Scope): TemplateActionBindingFactory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.tornado.drawable.IconsHelper::class.java) as com.obnomex.tornado.drawable.IconsHelper
    val param2 = targetScope.getInstance(serviceicon.TemplateServiceIconTypeConfig::class.java) as serviceicon.TemplateServiceIconTypeConfig
    val param3 = targetScope.getInstance(app.tornado2.TemplateDownloadActionFactory::class.java) as app.tornado2.TemplateDownloadActionFactory
    // The interface type is looked up here, so the scope's binding decides which
    // SecondaryActionsBindingFactory implementation splits the actions.
    val param4 = targetScope.getInstance(app.binding2.SecondaryActionsBindingFactory::class.java) as app.binding2.SecondaryActionsBindingFactory
    return TemplateActionBindingFactory(param1, param2, param3, param4)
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
