/*
 * Creates SfrPartnerStoreDeeplinkProvider from the requesting scope, resolving Config, Context and
 * the version name string in constructor order. The false annotation flags leave caching to the
 * singleton binding in SfrModule.
 */
package com.obnomex.plugin.sfr.inject

import toothpick.Scope

@Suppress("ClassName")
public class SfrPartnerStoreDeeplinkProvider__Factory : toothpick.Factory<com.obnomex.plugin.sfr.inject.SfrPartnerStoreDeeplinkProvider> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.sfr.inject.SfrPartnerStoreDeeplinkProvider {
    val targetScope = getTargetScope(scope)

    val param1 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java)
    val param2 = targetScope.getInstance(android.content.Context::class.java)
    // String is looked up under the VersionName qualifier's fully qualified name; it must match
    // that annotation's class name for the @VersionName string to be found.
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName")
    return com.obnomex.plugin.sfr.inject.SfrPartnerStoreDeeplinkProvider(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
