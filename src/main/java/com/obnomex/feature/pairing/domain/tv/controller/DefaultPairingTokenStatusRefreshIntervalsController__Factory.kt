/*
 * Toothpick factory for DefaultPairingTokenStatusRefreshIntervalsController: it asks the
 * requesting scope for a PairingTokenRefreshIntervalRepository and passes it to the constructor,
 * whose init block reads and parses the interval config.
 */
package com.obnomex.feature.pairing.domain.tv.controller

import com.obnomex.feature.pairing.domain.tv.repository.PairingTokenRefreshIntervalRepository
import toothpick.Factory
import toothpick.Scope

class DefaultPairingTokenStatusRefreshIntervalsController__Factory : Factory<DefaultPairingTokenStatusRefreshIntervalsController> {

    @Suppress("unchecked_cast", "SimplifyOperatorToText")
    override fun createInstance(scope: Scope): DefaultPairingTokenStatusRefreshIntervalsController {
        val targetScope = getTargetScope(scope)
        // The controller's constructor casts this instance to
        // ConfigPairingTokenRefreshIntervalRepository, so the scope must bind that implementation
        // or creation fails.
        val param1 = targetScope.getInstance(PairingTokenRefreshIntervalRepository::class.java) as PairingTokenRefreshIntervalRepository
        return DefaultPairingTokenStatusRefreshIntervalsController(param1)
    }

    override fun getTargetScope(scope: Scope): Scope =
        scope

    /**
     * No scope or singleton flag is set, so each createInstance call builds a new controller and
     * parses the config again.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
