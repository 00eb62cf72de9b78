/*
 * Toothpick factory for SfrAccountProvider: the constructor takes no arguments, so createInstance
 * ignores the scope and returns a new provider on each call. All annotation flags report false.
 */
package com.obnomex.plugin.sfr.feature.authentication

import toothpick.Factory
import toothpick.Scope

public class SfrAccountProvider__Factory : Factory<SfrAccountProvider> {
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SfrAccountProvider {
    return SfrAccountProvider()
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
