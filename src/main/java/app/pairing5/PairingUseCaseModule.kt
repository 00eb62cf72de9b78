/*
 * Toothpick module that binds the pairing use cases and user access. PairedUserStore and
 * PairedUserRepository become singletons. Three use-case interfaces map to their Bedrock
 * implementations. UserSessionState and UserConnector resolve through a ScopedInstanceProvider
 * over the paired store and the repository. Only those last two bindings pass the optional
 * qualifier to applyName.
 */
package app.pairing5

import com.obnomex.utils.toothpick.ScopedInstanceProvider
import app.inject.applyName
import app.network.UserConnector
import pairingusecase.FetchPairingTokenUseCase
import pairingusecase.FindPairedUserByIdUseCase
import pairingusecase.ObservePairingTokenStatusUseCase
import app.user.state.UserSessionState
import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import com.obnomex.feature.pairing.domain.tv.store.PairedUserStore
import com.obnomex.feature.pairing.domain.tv.usecase.BedrockFetchPairingTokenUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.BedrockFindPairedUserByIdUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.BedrockObservePairingTokenStatusUseCase
import toothpick.Scope
import toothpick.config.Module

/**
 * userRepositoryQualifier defaults to null and is used only by the UserSessionState and
 * UserConnector bindings.
 */
class PairingUseCaseModule(
    scope: Scope,
    userRepositoryQualifier: String? = null
) : Module() {
    init {
        // The two provider bindings below are built on these two classes.
        bind(PairedUserStore::class.java).singleton()
        bind(PairedUserRepository::class.java).singleton()

        bind(FetchPairingTokenUseCase::class.java)
            .to(BedrockFetchPairingTokenUseCase::class.java)

        bind(ObservePairingTokenStatusUseCase::class.java)
            .to(BedrockObservePairingTokenStatusUseCase::class.java)

        bind(FindPairedUserByIdUseCase::class.java)
            .to(BedrockFindPairedUserByIdUseCase::class.java)

        // Unlike the UserConnector binding, this one calls providesSingleton, so Toothpick keeps
        // the first instance the provider returns and reuses it.
        bind(UserSessionState::class.java)
            .applyName(userRepositoryQualifier)
            .toProviderInstance(ScopedInstanceProvider(scope, PairedUserStore::class.java))
            .providesSingleton()

        // Without providesSingleton, every injection of UserConnector calls the provider again.
        bind(UserConnector::class.java)
            .applyName(userRepositoryQualifier)
            .toProviderInstance(ScopedInstanceProvider(scope, PairedUserRepository::class.java))
    }
}
