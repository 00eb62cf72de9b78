/*
 * Toothpick factory for GetDebugInfoUseCase. createInstance resolves the target scope, fetches the
 * five typed dependencies into locals in constructor order, then fetches the qualified device
 * brand String inline as the final argument. The qualifier is given as a name string instead of an
 * imported annotation, so Toothpick matches it against the DeviceBrand qualifier's fully qualified
 * name. Every has*Annotation answer is false and the target is the caller's scope, so each request
 * is built in the requesting scope without singleton caching.
 */
package com.obnomex.feature.debugmenu.domain.usecase

import app.user.state.UserSessionState
import advertisingid.AdvertisingIdSupplier
import app.installation.InstallationIdSupplier
import app.source.SourcedItem

import com.obnomex.component.geolocation.usecase.GetLocalGeolocationUseCase

import toothpick.Factory
import toothpick.Scope

class GetDebugInfoUseCase__Factory : Factory<GetDebugInfoUseCase> {
    override fun createInstance(scope: Scope): GetDebugInfoUseCase {
        val targetScope = getTargetScope(scope)
        // All six lookups go through this one scope, so every dependency comes from the same part
        // of the scope tree.
        val parentScope0 = targetScope
        val instance0 = parentScope0.getInstance(UserSessionState::class.java) as UserSessionState
        val instance1 = parentScope0.getInstance(GetLocalGeolocationUseCase::class.java) as GetLocalGeolocationUseCase
        val instance2 = parentScope0.getInstance(SourcedItem::class.java) as SourcedItem
        val instance3 = parentScope0.getInstance(AdvertisingIdSupplier::class.java) as AdvertisingIdSupplier
        val instance4 = parentScope0.getInstance(InstallationIdSupplier::class.java) as InstallationIdSupplier
        // The arguments are positional and follow the constructor's parameter order. The String is
        // the only argument looked up by name as well as by type.
        return GetDebugInfoUseCase(
                instance0,
                instance1,
                instance2,
                instance3,
                instance4,
                parentScope0.getInstance(String::class.java, "com.obnomex.utils.platform.domain.DeviceBrand") as String
            )
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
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

    /**
     * The scope is returned unchanged, so creation is not moved to an ancestor scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
