/*
 * Gives Toothpick a way to create ConfigEmailValidationEntryPointRepository from the Config bound
 * in the requesting scope. getTargetScope hands back the given scope and each annotation check
 * returns false, so the factory applies no singleton, scope or releasable marking.
 */
package com.obnomex.feature.authentication.data.emailvalidation

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ConfigEmailValidationEntryPointRepository__Factory : Factory<ConfigEmailValidationEntryPointRepository> {
    override fun createInstance(scope: Scope): ConfigEmailValidationEntryPointRepository {
        val targetScope = getTargetScope(scope)
        // Resolved as the Config interface, while the repository later casts it to ConfigImpl.
        val param1 = targetScope.getInstance<Config>(Config::class.java)
        return ConfigEmailValidationEntryPointRepository(param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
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
}
