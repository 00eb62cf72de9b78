/*
 * Builds CommonEmptyTemplateFactory instances for Toothpick. The class takes no dependencies, so
 * createInstance never reads the scope.
 */
package com.obnomex.tornado.compose.template

import toothpick.Factory
import toothpick.Scope

@Suppress("unchecked")
public class CommonEmptyTemplateFactory__Factory : Factory<CommonEmptyTemplateFactory> {
    public override fun getTargetScope(scope: Scope): Scope = scope

    public override fun createInstance(scope: Scope): CommonEmptyTemplateFactory {
        return CommonEmptyTemplateFactory()
    }

    /**
     * Every flag is false, so instances are neither singletons nor releasable nor bound to a scope
     * annotation.
     */
    public override fun hasReleasableAnnotation(): Boolean = false

    public override
            fun hasProvidesSingletonAnnotation(): Boolean = false

    public override
            fun hasProvidesReleasableAnnotation(): Boolean = false

    public override fun hasSingletonAnnotation(): Boolean = false

    public override fun hasScopeAnnotation(): Boolean = false
}
