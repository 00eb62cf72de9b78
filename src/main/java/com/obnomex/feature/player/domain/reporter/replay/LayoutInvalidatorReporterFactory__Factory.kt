/*
 * Toothpick factory for LayoutInvalidatorReporterFactory that resolves a
 * LayoutInvalidationTimeReporter from the given scope and hands it to the constructor.
 */
package com.obnomex.feature.player.domain.reporter.replay

import app.time.LayoutInvalidationTimeReporter
import toothpick.Factory
import toothpick.Scope

public class LayoutInvalidatorReporterFactory__Factory : Factory<LayoutInvalidatorReporterFactory> {
    public override fun createInstance(scope: Scope): LayoutInvalidatorReporterFactory {
        val targetScope = getTargetScope(scope)
        val parentImpl0 = targetScope.getInstance(LayoutInvalidationTimeReporter::class.java) as LayoutInvalidationTimeReporter
        return LayoutInvalidatorReporterFactory(parentImpl0)
    }

    /**
     * The lookup scope is the caller's scope itself; no other scope is selected.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Every flag below returns false, marking the class as unscoped and neither singleton nor
     * releasable.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
