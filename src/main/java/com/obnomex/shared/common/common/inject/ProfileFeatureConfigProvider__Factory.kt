/*
 * Creates ProfileFeatureConfigProvider for Toothpick, taking its Config from the given scope
 * unchanged. Every annotation flag is false, so each createInstance builds a new provider, which
 * reads the config again on each get().
 */
package com.obnomex.shared.common.common.inject

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ProfileFeatureConfigProvider__Factory : Factory<ProfileFeatureConfigProvider> {
    override fun createInstance(scope: Scope): ProfileFeatureConfigProvider{
        return ProfileFeatureConfigProvider(getTargetScope(scope).getInstance(com.obnomex.component.config.domain.Config::class.java))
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
