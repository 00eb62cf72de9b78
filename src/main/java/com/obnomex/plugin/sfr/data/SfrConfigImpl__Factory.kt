/*
 * Toothpick factory that builds SfrConfigImpl from the Config found in the requesting scope. All
 * scope and singleton flags are false, so each request builds a new instance.
 */
package com.obnomex.plugin.sfr.data

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class SfrConfigImpl__Factory : Factory<SfrConfigImpl> {

    override fun createInstance(scope: Scope): SfrConfigImpl {
        // getTargetScope returns the scope unchanged, so Config is looked up in whichever scope
        // made the request.
        val config: Config = getTargetScope(scope).getInstance(Config::class.java)
        return SfrConfigImpl(config)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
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

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
