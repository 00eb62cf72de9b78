/*
 * Toothpick factory that builds a DefaultPartnerStoreDeeplinkProvider from the Config bound in the
 * given scope.
 */
package com.obnomex.feature.premium.data.partner

import com.obnomex.component.config.domain.Config as Config2
import toothpick.Factory
import toothpick.Scope

class DefaultPartnerStoreDeeplinkProvider__Factory : Factory<DefaultPartnerStoreDeeplinkProvider> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DefaultPartnerStoreDeeplinkProvider {
        // getTargetScope returns the scope unchanged, so Config is resolved from the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(Config2::class.java) as Config2
        return DefaultPartnerStoreDeeplinkProvider(
            config = param1,
        )
    }
    /**
     * Every annotation query answers false, so Toothpick treats the class as unscoped and not a
     * singleton.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
