/*
 * Makes a DefaultEpgPagerFactory for Toothpick from the GetBlockUseCase resolved in the asked
 * scope. The pager factory uses that use case's repository for every EPG page after the first.
 * Each call makes a new instance, and all five flags answer false.
 */
package com.obnomex.feature.epg.presentation.paging

import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import toothpick.Factory
import toothpick.Scope

class DefaultEpgPagerFactory__Factory : Factory<DefaultEpgPagerFactory> {
  override fun createInstance(scope: Scope): DefaultEpgPagerFactory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetBlockUseCase::class.java)
    return DefaultEpgPagerFactory(param1)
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
