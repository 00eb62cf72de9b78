/*
 * Builds BedrockFetchPairingTokenUseCase for a toothpick scope. It looks up each constructor
 * dependency in that scope and passes them in declared order. The two String arguments are told
 * apart only by their binding names, which are the DeviceBrand and PlatformCode qualifier names.
 * Each annotation query returns false, so the factory reports no scope, singleton or releasable
 * annotation.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.feature.pairing.domain.tv.provider.PairingTokenResourceProvider
import com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
import com.obnomex.utils.platform.domain.DeviceBrand
import com.obnomex.utils.platform.inject.PlatformCode
import toothpick.Factory
import toothpick.Scope

class BedrockFetchPairingTokenUseCase__Factory : Factory<BedrockFetchPairingTokenUseCase> {
    public override fun createInstance(scope: Scope): BedrockFetchPairingTokenUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(PairingRepository::class.java) as PairingRepository
        val param2 = targetScope.getInstance(GetBoxUseCase::class.java) as GetBoxUseCase
        val param3 = targetScope.getInstance(PairingTokenResourceProvider::class.java) as PairingTokenResourceProvider
        val param4 = targetScope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator
        // Order matters here: param5 is deviceBrand and param6 is platformCode. Both are Strings,
        // so swapping the names would swap the values without any type error.
        val param5 = targetScope.getInstance(String::class.java, DeviceBrand::class.java.name) as String
        val param6 = targetScope.getInstance(String::class.java, PlatformCode::class.java.name) as String
        return BedrockFetchPairingTokenUseCase(param1, param2, param3, param4, param5, param6)
    }

    /**
     * Returns the given scope unchanged, so dependencies are resolved in whichever scope requests
     * the instance.
     */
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
