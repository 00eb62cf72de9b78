/*
 * Creates BedrockObservePairingTokenStatusUseCase for a toothpick scope by resolving its four
 * dependencies and passing them in constructor order. getTargetScope returns the given scope, and
 * every annotation query returns false. So the factory declares no scoping, singleton or
 * releasable behaviour, and each createInstance call constructs a new use case.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.feature.pairing.domain.common.analytics.PairingAuthenticationTaggingPlan
import com.obnomex.feature.pairing.domain.tv.controller.PairingTokenStatusRefreshIntervalsController
import toothpick.Factory
import toothpick.Scope

class BedrockObservePairingTokenStatusUseCase__Factory :
    Factory<BedrockObservePairingTokenStatusUseCase> {
    public override fun createInstance(scope: Scope): BedrockObservePairingTokenStatusUseCase {
        val targetScope = getTargetScope(scope)
        // The controller is fetched by its interface type, but the use case casts it to the
        // Default implementation. The binding in scope must therefore supply that class.
        val param1 = targetScope.getInstance(PairingTokenStatusRefreshIntervalsController::class.java) as PairingTokenStatusRefreshIntervalsController
        val param2 = targetScope.getInstance(GetPairingTokenStatusUseCase::class.java) as GetPairingTokenStatusUseCase
        val param3 = targetScope.getInstance(GetBoxUseCase::class.java) as GetBoxUseCase
        val param4 = targetScope.getInstance(PairingAuthenticationTaggingPlan::class.java) as PairingAuthenticationTaggingPlan
        return BedrockObservePairingTokenStatusUseCase(param1, param2, param3, param4)
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
