/*
 * A Toothpick factory that builds TvMyAccountViewModel by resolving Config from the scope it is
 * given. Every flag returns false, so nothing is cached and each createInstance call constructs a
 * new view model.
 */
package com.obnomex.feature.accountmanagement.presentation.tv.myaccount

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class TvMyAccountViewModel__Factory : Factory<TvMyAccountViewModel> {
  override fun createInstance(scope: Scope): TvMyAccountViewModel {
    val config = getTargetScope(scope).getInstance(Config::class.java) as Config
    return TvMyAccountViewModel(config)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
