/*
 * Toothpick factory that builds BrileBexConversionTask by resolving its four constructor
 * dependencies from the given scope, in constructor order. Every annotation flag returns false and
 * the target scope is the scope passed in, so each createInstance call yields a new, unscoped
 * task.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.brilebex.domain.BrileBexUrlStore
import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase
import com.obnomex.utils.logging.StackTraceTaggingPlan
import deeplink2.DeepLinkConfig
import toothpick.Factory
import toothpick.Scope

class BrileBexConversionTask__Factory : Factory<BrileBexConversionTask> {
    override fun createInstance(scope: Scope): BrileBexConversionTask {
        // Dependencies are looked up in the caller's scope, because getTargetScope returns it
        // unchanged.
        val _scope = getTargetScope(scope)
        return BrileBexConversionTask(
            _scope.getInstance(ConvertBrileBexUrlUseCase::class.java),
            _scope.getInstance(BrileBexUrlStore::class.java),
            _scope.getInstance(DeepLinkConfig::class.java),
            _scope.getInstance(StackTraceTaggingPlan::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
