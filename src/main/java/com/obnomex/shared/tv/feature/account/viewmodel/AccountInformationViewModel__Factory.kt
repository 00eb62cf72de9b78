/*
 * Creates AccountInformationViewModel for Toothpick, pulling the user session state, the player
 * event listener and the config from the requesting scope in constructor order. The scope is used
 * as given, and every annotation query returns false, so nothing is kept and each request
 * constructs a new view model and runs its init block.
 */
package com.obnomex.shared.tv.feature.account.viewmodel

import app.player.events.PlayerEventListener
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope
import app.user.state.UserSessionState

class AccountInformationViewModel__Factory : Factory<AccountInformationViewModel> {
  override fun createInstance(scope: Scope): AccountInformationViewModel {
    val targetScope = getTargetScope(scope)
    return AccountInformationViewModel(targetScope.getInstance(UserSessionState::class.java), targetScope.getInstance(PlayerEventListener::class.java), targetScope.getInstance(Config::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
