/*
 * Toothpick factory that builds DevicesGateViewModel from dependencies found in a scope.
 * createInstance first asks getTargetScope where to resolve them, which is the incoming scope
 * itself. It then fetches each of the six dependencies there and calls the constructor.
 */
package com.obnomex.feature.devicesmanagementcenter.presentation

import devicesanalytics.DevicesTaggingPlan

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan

import layoutcache.LayoutCacheSupplier

import app.navigation2.NavigationContextProvider as NavigationContextSupplier

import com.obnomex.utils.time.ElapsedRealtime

import authentication.LogoutUserUseCase

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class DevicesGateViewModel__Factory : Factory<DevicesGateViewModel> {

  /**
   * Resolves the six constructor arguments from the scope, in constructor order, and builds a new
   * ViewModel on every call.
   */
  override fun createInstance(scope: Scope): DevicesGateViewModel {
    val targetScope = getTargetScope(scope)
    // getInstance returns the object bound to that class, and the cast only narrows its static
    // type.
    val param1 = targetScope.getInstance(DevicesTaggingPlan::class.java) as DevicesTaggingPlan
    val param2 = targetScope.getInstance(NavigationContextSupplier::class.java) as NavigationContextSupplier
    val param3 = targetScope.getInstance(LayoutTaggingPlan::class.java) as LayoutTaggingPlan
    val param4 = targetScope.getInstance(LayoutCacheSupplier::class.java) as LayoutCacheSupplier
    val param5 = targetScope.getInstance(ElapsedRealtime::class.java) as ElapsedRealtime
    val param6 = targetScope.getInstance(LogoutUserUseCase::class.java) as LogoutUserUseCase
    // The six parameter types all differ, so putting them in the wrong order fails to compile
    // rather than passing the wrong object.
    return DevicesGateViewModel(param1, param2, param3, param4, param5, param6)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five flags report false, so Toothpick treats the class as unscoped and keeps no instance
   * of it in the scope.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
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
}
