/*
 * Builds BoxTypeProvider for Toothpick: createInstance asks the given scope for its Context and
 * passes it to the constructor. Every annotation flag returns false, so no caching or scoping is
 * declared here, and reuse is left to the module's binding.
 */
package com.obnomex.shared.tv.common.inject

import android.content.Context

import toothpick.Scope

class `TvApplicationModule$BoxTypeProvider__Factory` : toothpick.Factory<TvApplicationModule.BoxTypeProvider> {
  override fun createInstance(scope: Scope): TvApplicationModule.BoxTypeProvider =
      TvApplicationModule.BoxTypeProvider((getTargetScope(scope).getInstance(Context::class.java)) as Context)

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): kotlin.Boolean = false

  override fun hasSingletonAnnotation(): kotlin.Boolean = false

  override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

  override fun hasScopeAnnotation(): kotlin.Boolean = false

  override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false
}
