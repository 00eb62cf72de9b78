/*
 * Lets Toothpick build StaticContentServerImpl. Every annotation check returns false, so no scope
 * or singleton applies, and each createInstance call constructs a new server.
 */
package com.obnomex.feature.staticcontent.domain.server

import config.StaticContentConfig
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class StaticContentServerImpl__Factory : Factory<StaticContentServerImpl> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): StaticContentServerImpl {
    val targetScope = getTargetScope(scope)
    // Dependencies are resolved from the scope that getTargetScope returns unchanged, in the order
    // of the constructor's parameters.
    val param1 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param2 = targetScope.getInstance(StaticContentConfig::class.java) as StaticContentConfig
    return StaticContentServerImpl(param1, param2)
  }
}
