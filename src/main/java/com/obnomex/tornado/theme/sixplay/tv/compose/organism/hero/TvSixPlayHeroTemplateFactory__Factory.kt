/*
 * Toothpick factory that builds TvSixPlayHeroTemplateFactory by pulling its three constructor
 * dependencies from the scope it is given. getTargetScope returns that scope unchanged, and
 * because every annotation flag is false, Toothpick treats the class as unscoped and builds a new
 * instance on each request instead of caching or releasing one.
 */
package com.obnomex.tornado.theme.sixplay.tv.compose.organism.hero

import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import toothpick.Factory
import toothpick.Scope

class TvSixPlayHeroTemplateFactory__Factory : Factory<TvSixPlayHeroTemplateFactory> {

  override fun createInstance(scope: Scope): TvSixPlayHeroTemplateFactory {
    // The target scope is the caller's scope itself, so all three lookups below resolve there or
    // in its parents.
    val scope = getTargetScope(scope)
    val parentScope = scope
    val iconsHelper = parentScope.getInstance(IconsHelper::class.java) as IconsHelper
    val serviceIconTypeConfig = parentScope.getInstance(TemplateServiceIconTypeConfig::class.java) as TemplateServiceIconTypeConfig
    val templateActionBindingFactory = parentScope.getInstance(TemplateActionBindingFactory::class.java) as TemplateActionBindingFactory
    return TvSixPlayHeroTemplateFactory(iconsHelper, serviceIconTypeConfig, templateActionBindingFactory)
  }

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
  
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  
}
