/*
 * Creates ConfigElroZaFactory for Toothpick by fetching its Context, TimeRepository and Config
 * from one target scope and passing them in constructor order. All annotation flags report false.
 */
package com.obnomex.component.ad.limiter.config

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.component.time.api.TimeRepository
import toothpick.Factory
import toothpick.Scope

class ConfigElroZaFactory__Factory : Factory<ConfigElroZaFactory> {
    override fun createInstance(scope: Scope): ConfigElroZaFactory {
      val param1: Context
      val param2: TimeRepository
      val param3: Config
      // The target scope is resolved once and reused for all three lookups, which run in parameter
      // order. Each cast throws ClassCastException on a mismatched binding.
      val scope1 = getTargetScope(scope)
      param1 = scope1.getInstance(Context::class.java) as Context
      param2 = scope1.getInstance(TimeRepository::class.java) as TimeRepository
      param3 = scope1.getInstance(Config::class.java) as Config
      return ConfigElroZaFactory(param1, param2, param3)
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
