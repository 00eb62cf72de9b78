/*
 * Wires TV authentication so that two sources, named "authent" and "pair", act as one. Nested
 * providers build a ConcatUserSupplier from the two named UserSessionState bindings, and a
 * CombinedAuthRepository from the named Connector and UserConnector; each is kept as a singleton.
 * The unnamed UserSessionState, UserSupplier, Connector and UserConnector keys then fetch those
 * merged objects from the scope given to the constructor. Three form mapper interfaces are also
 * pointed at TV use cases.
 */
package com.obnomex.shared.tv.common.inject

import app.auth.CombinedAuthRepository
import app.auth.ConcatUserSupplier
import app.network.Connector
import app.network.UserConnector
import app.user.state.UserSessionState
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.user.store.UserSupplier
import com.obnomex.shared.tv.feature.login.usecase.TvSubmitLoginFormUseCase
import com.obnomex.shared.tv.feature.register.usecase.TvSubmitRegistrationFormUseCase
import com.obnomex.shared.tv.feature.settings.accountdevicesmanagement.TvSubmitPairingCodeFormUseCase
import form.domain.usecase.FieldListMapper
import form.domain.usecase.InputFieldMapper
import form.domain.usecase.ListMapper
import toothpick.Scope
import toothpick.config.Module
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class ConcatAuthenticationModule(scope: Scope) : Module() {
    init {
        bind(ConcatUserSupplier::class.java).toProvider(ConcatUserSupplierProvider::class.java)
                .providesSingleton()
        // UserSessionState and UserSupplier are served by the singleton ConcatUserSupplier looked
        // up in scope, so all three keys share one instance.
        bind(UserSessionState::class.java).toProviderInstance(ScopedInstanceProvider(scope, ConcatUserSupplier::class.java)).providesSingleton()
        bind(UserSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, ConcatUserSupplier::class.java)).providesSingleton()

        bind(CombinedAuthRepository::class.java).toProvider(ConcatAuthenticationRepositoryProvider::class.java)
                .providesSingleton()
        // The unnamed Connector and UserConnector are different keys from the named ones the
        // repository provider consumes. They resolve to the merged repository and cannot loop back
        // into its own inputs.
        bind(Connector::class.java).toProviderInstance(ScopedInstanceProvider(scope, CombinedAuthRepository::class.java)).providesSingleton()
        bind(UserConnector::class.java).toProviderInstance(ScopedInstanceProvider(scope, CombinedAuthRepository::class.java)).providesSingleton()
        // The TV log-in and registration submits also log out the paired user. Installed before the app's
        // modules, so these bindings win over their mobile ones (Toothpick keeps a key's first binding).
        bind(ListMapper::class.java).to(TvSubmitLoginFormUseCase::class.java)
        // These are plain class bindings with no provider and no providesSingleton, so Toothpick
        // builds each TV use case through its own factory.
        bind(FieldListMapper::class.java).to(TvSubmitRegistrationFormUseCase::class.java)
        bind(InputFieldMapper::class.java).to(TvSubmitPairingCodeFormUseCase::class.java)
    }

    class ConcatUserSupplierProvider @Inject constructor(
            @param:Named(TOOTHPICK_NAME_AUTHENT) private val authentUserSupplier: UserSessionState,
            @param:Named(TOOTHPICK_NAME_PAIR) private val pairUserSupplier: UserSessionState,
            private val dispatcherProvider: DispatcherProvider
    ) : Provider<ConcatUserSupplier> {

        /**
         * The list puts the authent session first and the pair session second.
         */
        override fun get(): ConcatUserSupplier {
            return ConcatUserSupplier(listOf(authentUserSupplier, pairUserSupplier), dispatcherProvider)
        }
    }

    class ConcatAuthenticationRepositoryProvider @Inject constructor(
            @param:Named(TOOTHPICK_NAME_AUTHENT) private val authenticationRepository: Connector,
            @param:Named(TOOTHPICK_NAME_PAIR) private val pairAuthenticationRepository: UserConnector
    ) : Provider<CombinedAuthRepository> {

        /**
         * Wraps the Connector source and the pairing UserConnector. Because of providesSingleton,
         * Toothpick calls this once per scope.
         */
        override fun get(): CombinedAuthRepository {
            return CombinedAuthRepository(authenticationRepository, pairAuthenticationRepository)
        }
    }

    /**
     * The __Factory classes repeat these strings as literals, so a rename here must also be made
     * there.
     */
    companion object {
        private const val TOOTHPICK_NAME_AUTHENT = "authent"
        private const val TOOTHPICK_NAME_PAIR = "pair"
    }
}
