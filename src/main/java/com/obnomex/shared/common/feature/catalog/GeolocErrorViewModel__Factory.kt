/*
 * Lets Toothpick build GeolocErrorViewModel by resolving a MonetizationModelProvider and a
 * GeolocErrorResourceManager from the caller's scope and passing them to the constructor. All
 * annotation flags return false, so no scope, singleton or releasable behaviour is declared.
 */
package com.obnomex.shared.common.feature.catalog

import monetization.MonetizationModelProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("unused", "UNCHECKED_CAST")
class GeolocErrorViewModel__Factory : Factory<GeolocErrorViewModel> {

  override fun createInstance(scope: Scope): GeolocErrorViewModel {
    val targetScope = getTargetScope(scope)
    // Arguments are resolved in the order the constructor declares them.
    val param1 = targetScope.getInstance<MonetizationModelProvider>(MonetizationModelProvider::class.java)
    val param2 = targetScope.getInstance<GeolocErrorResourceManager>(GeolocErrorResourceManager::class.java)
    return GeolocErrorViewModel(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
