/*
 * Toothpick factory for JwtHeadersInterceptor with no scope or singleton flags set. It resolves
 * Config, TimeRepository and GetOrFetchJwtUseCase from the caller's scope, in constructor order.
 */
package com.obnomex.component.jwt.interceptor

import com.obnomex.component.config.domain.Config
import com.obnomex.component.time.api.TimeRepository
import toothpick.Factory
import toothpick.Scope
import usecase.GetOrFetchJwtUseCase

class JwtHeadersInterceptor__Factory : Factory<JwtHeadersInterceptor> {
    override fun getTargetScope(scope: Scope) = scope

    /**
     * The interceptor casts Config to ConfigImpl and TimeRepository to DefaultTimeRepository, so
     * the bindings for these types must supply those classes.
     */
    override fun createInstance(scope: Scope): JwtHeadersInterceptor {
        val targetScope = getTargetScope(scope)
        return JwtHeadersInterceptor(
            targetScope.getInstance(Config::class.java) as Config,
            targetScope.getInstance(TimeRepository::class.java) as TimeRepository,
            targetScope.getInstance(GetOrFetchJwtUseCase::class.java) as GetOrFetchJwtUseCase,
        )
    }

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false
}
