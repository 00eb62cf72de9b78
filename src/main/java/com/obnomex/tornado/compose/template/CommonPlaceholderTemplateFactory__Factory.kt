/*
 * Builds CommonPlaceholderTemplateFactory instances for Toothpick without reading the scope, since
 * the class takes no dependencies.
 */
package com.obnomex.tornado.compose.template

import toothpick.Factory
import toothpick.Scope

@Suppress("unchecked")
public class CommonPlaceholderTemplateFactory__Factory : Factory<CommonPlaceholderTemplateFactory> {
    public override fun getTargetScope(scope: Scope): Scope = scope

    public override fun createInstance(scope: Scope): CommonPlaceholderTemplateFactory {
        return CommonPlaceholderTemplateFactory()
    }

    /**
     * With every flag false, instances are not singletons, not releasable and not tied to a scope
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
