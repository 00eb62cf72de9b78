/*
 * Creates ExternalAdIdHeadersStrategy for Toothpick. A DispatcherProvider is fetched from the
 * target scope and passed to the constructor, and no scope, singleton or releasable annotation is
 * reported.
 */
package com.obnomex.component.ad.header

import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class ExternalAdIdHeadersStrategy__Factory : Factory<ExternalAdIdHeadersStrategy> {
    override fun createInstance(scope: Scope): ExternalAdIdHeadersStrategy {
      val param1: DispatcherProvider
      val scope1 = getTargetScope(scope)
      // getInstance runs once per createInstance call, so each new strategy receives whatever
      // DispatcherProvider the scope resolves at that moment.
      param1 = scope1.getInstance(DispatcherProvider::class.java) as DispatcherProvider
      return ExternalAdIdHeadersStrategy(param1)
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
