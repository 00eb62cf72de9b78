/*
 * Toothpick factory for AuthenticationHeadersInterceptor with no scope or singleton flags set. It
 * takes HeadersStrategyCollection from the scope it is called with.
 */
package com.obnomex.component.jwt.interceptor

import headers.HeadersStrategyCollection
import toothpick.Factory
import toothpick.Scope

class AuthenticationHeadersInterceptor__Factory : Factory<AuthenticationHeadersInterceptor> {
    override fun getTargetScope(scope: Scope) = scope

    /**
     * HeadersStrategyCollection must be bound in this scope or a parent. The interceptor keeps
     * that instance for every request it handles.
     */
    override fun createInstance(scope: Scope) = AuthenticationHeadersInterceptor(
        getTargetScope(scope).getInstance(HeadersStrategyCollection::class.java) as HeadersStrategyCollection
    )

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false
}
