/*
 * Toothpick factory for OkHttpResponseSerializer; it targets the root scope and reports scope and
 * singleton annotations, matching @Singleton on the class, so one shared instance can be kept at
 * the root rather than per child scope.
 */
package com.obnomex.shared.common.feature.httpcache

import toothpick.Factory
import toothpick.Scope

class OkHttpResponseSerializer__Factory : Factory<OkHttpResponseSerializer> {
  public override fun createInstance(scope: Scope): OkHttpResponseSerializer {
    return OkHttpResponseSerializer()
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return true
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
