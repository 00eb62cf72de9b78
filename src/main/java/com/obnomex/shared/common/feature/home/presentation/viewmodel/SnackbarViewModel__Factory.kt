/*
 * Toothpick factory for SnackbarViewModel. It fetches the three constructor dependencies from the
 * target scope and builds a new view model on each call. Every annotation flag is false, so the
 * binding is unscoped and neither cached nor released.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.flashmessage.FlashMessageSupplier
import app.callback3.KeyValueListener as FlashMessageTaggingPlan
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarHostState
import toothpick.Factory
import toothpick.Scope

class SnackbarViewModel__Factory : Factory<SnackbarViewModel> {
  override fun createInstance(scope: Scope): SnackbarViewModel {
    val targetScope = getTargetScope(scope)
    val snackbarHostState = targetScope.getInstance(SnackbarHostState::class.java) as SnackbarHostState
    val flashMessageSupplier = targetScope.getInstance(FlashMessageSupplier::class.java) as FlashMessageSupplier
    // FlashMessageTaggingPlan is an import alias of KeyValueListener, so the lookup key is the
    // KeyValueListener class.
    val flashMessageTaggingPlan = targetScope.getInstance(FlashMessageTaggingPlan::class.java) as FlashMessageTaggingPlan
    return SnackbarViewModel(snackbarHostState, flashMessageSupplier, flashMessageTaggingPlan)
  }

  /**
   * Returning the scope unchanged resolves dependencies in whichever scope asked, not in the root.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
