/*
 * Toothpick module that wires the JWT layer. JwtConfig comes from JwtConfigProvider, which reads
 * the base URL from Config. The repository, server and two use cases are bound as singletons to
 * their default implementations. The read and write store interfaces both resolve to JwtStore
 * through the scope passed to the constructor.
 */
package com.obnomex.component.jwt.interceptor.inject

import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.jwt.data.DefaultIsJwtValidUseCase
import com.obnomex.component.jwt.data.DefaultJwtRepository
import com.obnomex.component.jwt.data.DefaultJwtServer
import com.obnomex.component.jwt.domain.JwtStore
import com.obnomex.component.jwt.domain.usecase.DefaultGetOrFetchJwtUseCase
import javax.inject.Inject
import javax.inject.Provider
import app.jwt.IsJwtValidUseCase
import app.jwt.JwtServer
import jwtconfig.JwtConfig
import jwt.JwtSupplier as JwtReadStore
import jwt.JwtRepository
import jwt.JwtConsumer as JwtWriteStore
import usecase.GetOrFetchJwtUseCase
import com.obnomex.utils.toothpick.ScopedInstanceProvider as ScopeInstanceProvider
import toothpick.Scope
import toothpick.config.Module

class JwtModule(scope: Scope) : Module() {
    init {
        // providesSingleton() keeps the first JwtConfig that get() returns, so Config is read once
        // for this binding.
        bind(JwtConfig::class.java).toProvider(JwtConfigProvider::class.java).providesSingleton()

        bind(JwtRepository::class.java).to(DefaultJwtRepository::class.java).singleton()
        bind(JwtServer::class.java).to(DefaultJwtServer::class.java).singleton()
        bind(GetOrFetchJwtUseCase::class.java).to(DefaultGetOrFetchJwtUseCase::class.java).singleton()
        bind(IsJwtValidUseCase::class.java).to(DefaultIsJwtValidUseCase::class.java).singleton()

        bind(JwtReadStore::class.java).toProviderInstance(ScopeInstanceProvider(scope, JwtStore::class.java))
        bind(JwtWriteStore::class.java).toProviderInstance(ScopeInstanceProvider(scope, JwtStore::class.java))
    }

    class JwtConfigProvider @Inject constructor(
        private val config: Config
    ) : Provider<JwtConfig> {
        override fun get(): JwtConfig {
            // The cast requires the bound Config to be a ConfigImpl; any other implementation
            // makes get() throw ClassCastException.
            val libJwtBaseUrl = (config as ConfigImpl).getString("jwtBaseUrl")
            return JwtConfig(
                libJwtBaseUrl,
                false
            )
        }
    }
}
