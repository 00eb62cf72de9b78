/*
 * Builds a TemplateStateFactory for Toothpick by fetching a ZalraTiaResourceManager from the
 * requesting scope and passing it to the constructor. Every annotation flag is false, so no
 * instance is cached and each request gets a new object.
 */
package com.obnomex.component.layout.presentation.compose

import app.layout.legacy.ZalraTiaResourceManager
import toothpick.Factory
import toothpick.Scope

class TemplateStateFactory__Factory : Factory<TemplateStateFactory> {
    override fun createInstance(scope: Scope): TemplateStateFactory {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(ZalraTiaResourceManager::class.java) as ZalraTiaResourceManager

        return TemplateStateFactory(param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        // The caller's own scope is used unchanged, so the resource manager comes from that scope
        // or one of its parents.
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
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
}
