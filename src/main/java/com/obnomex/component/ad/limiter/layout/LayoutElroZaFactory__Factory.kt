/*
 * Creates LayoutElroZaFactory for Toothpick. Context and TimeRepository come from the target
 * scope, which getTargetScope leaves as the scope given, and go to the constructor in that order.
 */
package com.obnomex.component.ad.limiter.layout

import android.content.Context
import com.obnomex.component.time.api.TimeRepository
import toothpick.Factory
import toothpick.Scope

class LayoutElroZaFactory__Factory : Factory<LayoutElroZaFactory> {
    override fun createInstance(scope: Scope): LayoutElroZaFactory {
      val param1: Context
      val param2: TimeRepository
      val scope1 = getTargetScope(scope)
      param1 = scope1.getInstance(Context::class.java) as Context
      param2 = scope1.getInstance(TimeRepository::class.java) as TimeRepository
      // Argument order must match the constructor, with Context first and then TimeRepository.
      // Both casts are to non-null types, so they throw if the scope returns null.
      return LayoutElroZaFactory(param1, param2)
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
