/*
 * Toothpick factory that builds DalviTraUserAgentInterceptor from three named bindings in the
 * target scope: a customer name, a version code and a version name.
 */
package com.obnomex.feature.dalvitra.data.network

import toothpick.Factory
import toothpick.Scope

class DalviTraUserAgentInterceptor__Factory : Factory<DalviTraUserAgentInterceptor> {
  override fun createInstance(scope: Scope): DalviTraUserAgentInterceptor {
    val targetScope = getTargetScope(scope)
    // Type and name must both match a binding, so a String bound under another name is not used.
    val param1 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName")
    // Long::class.java is the primitive long class, so the version code binding must be registered
    // under that class.
    val param2 = targetScope.getInstance(Long::class.java, "com.obnomex.utils.platform.inject.VersionCode")
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.BedrockVersionName")
    return DalviTraUserAgentInterceptor(param1, param2, param3)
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
