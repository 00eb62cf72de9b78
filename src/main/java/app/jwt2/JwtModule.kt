/*
 * Toothpick module that binds the JWT repository, server and use-case interfaces to their default
 * implementations as singletons, so one instance of each serves every injection in the scope the
 * module is installed in.
 */
package app.jwt2

import com.obnomex.utils.toothpick.ScopedInstanceProvider
import app.jwt.IsJwtValidUseCase
import app.jwt.JwtServer
import jwt.JwtConsumer
import jwt.JwtRepository
import jwt.JwtSupplier
import usecase.GetOrFetchJwtUseCase
import com.obnomex.component.jwt.data.DefaultIsJwtValidUseCase
import com.obnomex.component.jwt.data.DefaultJwtRepository
import com.obnomex.component.jwt.data.DefaultJwtServer
import com.obnomex.component.jwt.domain.JwtStore
import com.obnomex.component.jwt.domain.usecase.DefaultGetOrFetchJwtUseCase
import toothpick.Scope
import toothpick.config.Module

class JwtModule(scope: Scope) : Module() {

    init {
        bind(JwtRepository::class.java).to(DefaultJwtRepository::class.java).singleton()
        bind(JwtServer::class.java).to(DefaultJwtServer::class.java).singleton()
        bind(GetOrFetchJwtUseCase::class.java).to(DefaultGetOrFetchJwtUseCase::class.java).singleton()
        bind(IsJwtValidUseCase::class.java).to(DefaultIsJwtValidUseCase::class.java).singleton()
        // JwtSupplier and JwtConsumer are not constructed here; each is served by a
        // ScopedInstanceProvider built from the constructor's scope and the JwtStore class.
        bind(JwtSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, JwtStore::class.java))
        bind(JwtConsumer::class.java).toProviderInstance(ScopedInstanceProvider(scope, JwtStore::class.java))
    }
}
