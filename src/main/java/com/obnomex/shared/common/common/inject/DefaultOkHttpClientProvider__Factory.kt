/*
 * Creates DefaultOkHttpClientProvider for Toothpick by resolving its six constructor dependencies
 * from the scope passed in, which getTargetScope returns unchanged. No annotation flag is set, so
 * the provider itself gets no scope, singleton or releasable marking. These flags describe the
 * provider class, not the OkHttpClient it builds.
 */
package com.obnomex.shared.common.common.inject

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class DefaultOkHttpClientProvider__Factory : Factory<DefaultOkHttpClientProvider> {
    override fun createInstance(scope: Scope): DefaultOkHttpClientProvider {
        val parentScope = getTargetScope(scope)
        // The getInstance calls must match the constructor's parameter order. Each interceptor
        // arrives already built, so the provider only arranges them.
        return com.obnomex.shared.common.common.inject.DefaultOkHttpClientProvider(
            parentScope.getInstance(android.content.Context::class.java),
            parentScope.getInstance(com.obnomex.utils.network.useragent.UserAgentInterceptor::class.java),
            parentScope.getInstance(com.obnomex.shared.common.common.inject.CommonHeadersInterceptor::class.java),
            parentScope.getInstance(com.obnomex.component.jwt.interceptor.JwtHeadersInterceptor::class.java),
            parentScope.getInstance(com.obnomex.shared.common.feature.permanentcache.interceptor.PermanentCacheInterceptor::class.java),
            parentScope.getInstance(com.obnomex.utils.time.clock.ClockRepository::class.java))
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
