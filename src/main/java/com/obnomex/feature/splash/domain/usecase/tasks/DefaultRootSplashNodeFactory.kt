/*
 * Implements RootSplashNodeFactory by keeping the injected Toothpick scope, and defines a zero
 * constant.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.RootSplashNodeFactory
import javax.inject.Inject
import toothpick.Scope

class DefaultRootSplashNodeFactory @Inject constructor(
    val scope: Scope
) : RootSplashNodeFactory {
    companion object {
        const val ZERO = 0
    }
}
