/*
 * Toothpick factory that builds a new DefaultSyravoEligibilityProvider on each createInstance
 * call. It keeps the scope passed in and reports no scope, singleton or releasable annotations.
 */
package com.obnomex.feature.consent.device.domain

import toothpick.Factory
import toothpick.Scope

class DefaultSyravoEligibilityProvider__Factory : Any(), Factory<DefaultSyravoEligibilityProvider> {
    override fun hasReleasableAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): DefaultSyravoEligibilityProvider = DefaultSyravoEligibilityProvider()
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
