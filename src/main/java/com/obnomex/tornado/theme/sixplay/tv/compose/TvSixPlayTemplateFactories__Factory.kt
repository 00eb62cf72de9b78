/*
 * Toothpick factory that builds TvSixPlayTemplateFactories. createInstance looks up each
 * constructor dependency by class in the given scope, in parameter order, and passes them
 * positionally to the constructor. All annotation queries return false, so the factory reports no
 * scope, singleton or releasable annotation, and the resulting object is not tied to any
 * particular scope.
 */
package com.obnomex.tornado.theme.sixplay.tv.compose

import com.obnomex.tornado.compose.template.CommonEmptyTemplateFactory
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory
import com.obnomex.tornado.compose.template.CommonPlaceholderTemplateFactory
import com.obnomex.tornado.compose.template.CommonSquareTemplateFactory
import com.obnomex.tornado.theme.sixplay.tv.compose.organism.hero.TvSixPlayHeroTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvHorizontalCardTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory
import toothpick.Factory
import toothpick.Scope

public class TvSixPlayTemplateFactories__Factory : Factory<com.obnomex.tornado.theme.sixplay.tv.compose.TvSixPlayTemplateFactories> {
  public override fun createInstance(scope: Scope): com.obnomex.tornado.theme.sixplay.tv.compose.TvSixPlayTemplateFactories {
    // getTargetScope returns the caller's scope, so every lookup below happens in the scope that
    // requested the instance.
    val targetScope = getTargetScope(scope)
    // The positions param0 to param13 must follow the constructor's parameter order exactly;
    // swapping two lookups of different types would fail the cast, and swapping two of the same
    // type would silently switch slots.
    val param0 = targetScope.getInstance(CommonPlaceholderTemplateFactory::class.java) as CommonPlaceholderTemplateFactory
    val param1 = targetScope.getInstance(CommonEmptyTemplateFactory::class.java) as CommonEmptyTemplateFactory
    val param2 = targetScope.getInstance(TvAlertViewTemplateFactory::class.java) as TvAlertViewTemplateFactory
    // Three separate lookups for TvCardTemplateFactory; whether cardS, cardM and cardL become one
    // object or three depends on how the scope binds that type.
    val param3 = targetScope.getInstance(TvCardTemplateFactory::class.java) as TvCardTemplateFactory
    val param4 = targetScope.getInstance(TvCardTemplateFactory::class.java) as TvCardTemplateFactory
    val param5 = targetScope.getInstance(TvCardTemplateFactory::class.java) as TvCardTemplateFactory
    val param6 = targetScope.getInstance(TvSixPlayHeroTemplateFactory::class.java) as TvSixPlayHeroTemplateFactory
    val param7 = targetScope.getInstance(TvHorizontalCardTemplateFactory::class.java) as TvHorizontalCardTemplateFactory
    val param8 = targetScope.getInstance(TvMimeRelTemplateFactory::class.java) as TvMimeRelTemplateFactory
    val param9 = targetScope.getInstance(CommonJumbotronSquareTemplateFactory::class.java) as CommonJumbotronSquareTemplateFactory
    // The poster lookups work like the card lookups: three requests for one class, mapped to
    // posterS, posterM and posterL by position.
    val param10 = targetScope.getInstance(TvPosterTemplateFactory::class.java) as TvPosterTemplateFactory
    val param11 = targetScope.getInstance(TvPosterTemplateFactory::class.java) as TvPosterTemplateFactory
    val param12 = targetScope.getInstance(TvPosterTemplateFactory::class.java) as TvPosterTemplateFactory
    val param13 = targetScope.getInstance(CommonSquareTemplateFactory::class.java) as CommonSquareTemplateFactory
    return TvSixPlayTemplateFactories(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Along with the checks below, this reports that the class carries no releasable, scope or
   * singleton annotation, on the class or on a provider.
   */
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
