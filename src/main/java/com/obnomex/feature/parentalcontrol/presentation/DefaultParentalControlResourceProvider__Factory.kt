/*
 * Lets Toothpick construct DefaultParentalControlResourceProvider by resolving a Context and a
 * Config from the scope and passing them, in that order, to the constructor. Because
 * getTargetScope returns its argument, both lookups go to the scope the request came in on.
 */
package com.obnomex.feature.parentalcontrol.presentation

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlResourceProvider].
 */
public class DefaultParentalControlResourceProvider__Factory : Factory<com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlResourceProvider> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlResourceProvider {
    val targetScope = getTargetScope(scope)
    // Both dependencies must already be bound in that scope or one of its parents; the casts only
    // narrow the Object that getInstance returns.
    val p0 = targetScope.getInstance(Context::class.java) as Context
    val p1 = targetScope.getInstance(Config::class.java) as Config
    return com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlResourceProvider(p0, p1)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
