/*
 * Toothpick factory for GetStaticContentUseCaseImpl. Since every annotation check returns false,
 * each createInstance call constructs a new use case.
 */
package com.obnomex.feature.staticcontent.domain.usecase

import config.StaticContentConfig
import staticcontent.StaticContentServer
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GetStaticContentUseCaseImpl__Factory : Factory<GetStaticContentUseCaseImpl> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): GetStaticContentUseCaseImpl {
    val targetScope = getTargetScope(scope)
    // The config and server come from the scope returned by getTargetScope, which is the given
    // scope, and are passed in constructor order. Which StaticContentServer is returned depends on
    // that scope's bindings.
    val param1 = targetScope.getInstance(StaticContentConfig::class.java) as StaticContentConfig
    val param2 = targetScope.getInstance(StaticContentServer::class.java) as StaticContentServer
    return GetStaticContentUseCaseImpl(param1, param2)
  }
}
