/*
 * Lets Toothpick build DeepLinkResourceProvider from the Context bound in the requesting scope.
 * All five flag methods return false, so the class has no scope, singleton or releasable
 * annotation.
 */
package com.obnomex.component.deeplink.resources

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DeepLinkResourceProvider__Factory : Factory<DeepLinkResourceProvider> {
    /**
     * The Context is resolved directly from the requesting scope, since getTargetScope returns it
     * unchanged.
     */
    override fun createInstance(scope: Scope): DeepLinkResourceProvider =
        DeepLinkResourceProvider(getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
