/*
 * Builds a PushConfig for Toothpick by resolving its one Config dependency from the scope that
 * asks for it. Every annotation flag is false, so the factory marks no scope or singleton and
 * keeps no instance.
 */
package com.obnomex.feature.pushnotification.data

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class PushConfig__Factory : Factory<com.obnomex.feature.pushnotification.data.PushConfig> {
    override fun hasScopeAnnotation(): Boolean =
        false

    override fun hasSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesReleasableAnnotation(): Boolean =
        false

    override fun hasReleasableAnnotation(): Boolean =
        false

    /**
     * Returning the caller's scope means Config must be bound in it or one of its parents.
     */
    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun createInstance(scope: Scope): com.obnomex.feature.pushnotification.data.PushConfig =
        getTargetScope(scope).run {
            val param1 = getInstance(Config::class.java)
            com.obnomex.feature.pushnotification.data.PushConfig(param1)
        }
}
