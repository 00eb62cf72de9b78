/*
 * Lets Toothpick construct ApplaunchBundleConfig. createInstance fetches the Config from the scope
 * it receives, which getTargetScope leaves unchanged, and hands it to the constructor. Every
 * annotation query answers false, so nothing ties the instance to a scope or marks it singleton or
 * releasable.
 */
package com.obnomex.component.bundle.inject

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class ApplaunchBundleConfig__Factory : Factory<ApplaunchBundleConfig> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ApplaunchBundleConfig {
    val config: Config
    getTargetScope(scope).run {
      config = getInstance(Config::class.java) as Config
    }
    return ApplaunchBundleConfig(
         config
    )
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
