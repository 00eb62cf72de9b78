/*
 * Builds a new WatchNextRepositoryImpl on each request and takes its Context from the requesting
 * scope. Every flag is false, so Toothpick keeps no instance.
 */
package com.obnomex.component.watchnext.data

import toothpick.Factory
import android.content.Context
import toothpick.Scope

class WatchNextRepositoryImpl__Factory : Factory<WatchNextRepositoryImpl> {
    /**
     * The Context binding must be reachable from this scope or one of its parents.
     */
    override fun createInstance(scope: Scope): WatchNextRepositoryImpl =
        WatchNextRepositoryImpl(getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
