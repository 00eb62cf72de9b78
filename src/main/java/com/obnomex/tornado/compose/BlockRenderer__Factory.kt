/*
 * Toothpick factory that builds a BlockRenderer by resolving TvBlockFactories from the given scope
 * and passing it to the constructor. Each call makes a new renderer, and every annotation query
 * answers false.
 */
package com.obnomex.tornado.compose

import app.block.TvBlockFactories
import toothpick.Factory
import toothpick.Scope

class BlockRenderer__Factory : Factory<BlockRenderer> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): BlockRenderer {
        val targetScope = getTargetScope(scope)
        val factory = targetScope.getInstance(TvBlockFactories::class.java) as TvBlockFactories
        return BlockRenderer(factory)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
