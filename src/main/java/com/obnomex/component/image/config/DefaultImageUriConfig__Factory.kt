/*
 * Creates DefaultImageUriConfig instances for a Toothpick scope. createInstance resolves a Context
 * and a Config from the scope it receives and passes them to the constructor. Every annotation
 * query answers false, so no scope, singleton or releasable handling is declared, and
 * getTargetScope returns the incoming scope unchanged.
 */
package com.obnomex.component.image.config

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class DefaultImageUriConfig__Factory : Factory<DefaultImageUriConfig> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): DefaultImageUriConfig {
        val defaultImageUriConfig: DefaultImageUriConfig
        val currentScope = getTargetScope(scope)
        // Both dependencies come from the same scope, and each cast throws a ClassCastException if
        // the bound object has another type.
        defaultImageUriConfig = DefaultImageUriConfig(
                context = currentScope.getInstance(Context::class.java) as Context,
                config = currentScope.getInstance(Config::class.java) as Config
        )

        return defaultImageUriConfig
    }

}
