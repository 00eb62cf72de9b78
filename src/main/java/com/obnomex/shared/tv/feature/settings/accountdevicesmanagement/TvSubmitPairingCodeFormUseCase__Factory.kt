/*
 * Creates TvSubmitPairingCodeFormUseCase for Toothpick. The class needs nothing injected, so the
 * scope is not consulted, and each flag reports no scope, singleton or releasable annotation.
 */
package com.obnomex.shared.tv.feature.settings.accountdevicesmanagement

import toothpick.Factory
import toothpick.Scope

class TvSubmitPairingCodeFormUseCase__Factory : Factory<TvSubmitPairingCodeFormUseCase> {
    override fun createInstance(scope: Scope): TvSubmitPairingCodeFormUseCase {
      // getTargetScope is skipped here because the empty constructor takes nothing from any scope.
      return TvSubmitPairingCodeFormUseCase()
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
    }
}
