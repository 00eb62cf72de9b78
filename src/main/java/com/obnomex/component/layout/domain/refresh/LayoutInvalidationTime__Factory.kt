/*
 * Builds `LayoutInvalidationTime` for the Toothpick injector and looks up its `ElapsedRealtime` in
 * the root scope. The scope and singleton flags make Toothpick keep one instance there, so every
 * reporter and supplier shares the same recorded time.
 */
package com.obnomex.component.layout.domain.refresh

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class LayoutInvalidationTime__Factory : Factory<com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime> {
  override fun getTargetScope(scope: Scope): Scope {
    // Root scope, to match `@Singleton`, so requests from child scopes get the same instance.
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime {
  	val param1: com.obnomex.utils.time.ElapsedRealtime
  	getTargetScope(scope).run {
  		param1=getInstance(com.obnomex.utils.time.ElapsedRealtime::class.java)
  	}
  	return com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
