/*
 * Toothpick factory for SyravoViewModel. createInstance resolves the tagging view, the
 * AccountSupplier and the UserSessionState from the scope that getTargetScope returns unchanged,
 * and passes them to the constructor in that order. Every annotation flag is false, so each call
 * builds a fresh view model, whose init starts its coroutines at once.
 */
package com.obnomex.feature.syravo.presentation

import account.AccountSupplier

import app.syravo.SyravoView

import app.user.state.UserSessionState

import toothpick.Factory
import toothpick.Scope

class SyravoViewModel__Factory : Factory<com.obnomex.feature.syravo.presentation.SyravoViewModel> {
  override fun createInstance(scope: Scope): com.obnomex.feature.syravo.presentation.SyravoViewModel {
    val targetScope = getTargetScope(scope)
    val taggingPlan = targetScope.getInstance(SyravoView::class.java) as SyravoView
    val accountSupplier = targetScope.getInstance(AccountSupplier::class.java) as AccountSupplier
    val userSupplier = targetScope.getInstance(UserSessionState::class.java) as UserSessionState
    return SyravoViewModel(taggingPlan, accountSupplier, userSupplier)
  }
  override fun getTargetScope(scope: Scope) = scope
  override fun hasReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasScopeAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
}
