/*
 * Toothpick factory that builds TvPosterTemplateFactory by pulling its three constructor
 * dependencies out of the scope it is asked to create in.
 */
package com.obnomex.tornado.tv.compose.template

import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class TvPosterTemplateFactory__Factory : Factory<TvPosterTemplateFactory> {
  public override fun createInstance(scope: Scope): TvPosterTemplateFactory {
     // getTargetScope returns the given scope unchanged, so dependencies are resolved from the
     // caller's scope.
     val targetScope = getTargetScope(scope)
     return TvPosterTemplateFactory(
       targetScope.getInstance(IconsHelper::class.java) as IconsHelper,
       targetScope.getInstance(TemplateServiceIconTypeConfig::class.java) as TemplateServiceIconTypeConfig,
       targetScope.getInstance(TemplateActionBindingFactory::class.java) as TemplateActionBindingFactory
     )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every annotation flag false, Toothpick treats the class as unscoped and not a singleton,
   * so each request yields a new instance.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
