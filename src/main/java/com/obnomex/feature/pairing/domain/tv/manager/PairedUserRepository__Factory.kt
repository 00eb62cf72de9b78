/*
 * Toothpick factory for PairedUserRepository: it pulls the seven constructor dependencies from the
 * requesting scope by their declared types and passes them in constructor order.
 */
package com.obnomex.feature.pairing.domain.tv.manager

import com.obnomex.feature.pairing.domain.tv.store.PairedUserStore
import com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.GetLatestPairingUidUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.GetPairedUserListUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.UnlinkBoxUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.UpdateLatestPairingUidUseCase
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
import toothpick.Factory
import toothpick.Scope

class PairedUserRepository__Factory : Factory<PairedUserRepository> {

    @Suppress("unchecked_cast", "SimplifyOperatorToText")
    override fun createInstance(scope: Scope): PairedUserRepository {
        val targetScope = getTargetScope(scope)
        // Parameters are looked up in the order the constructor declares them, so reordering the
        // constructor means changing param1 to param7 and the call below together.
        val param1 = targetScope.getInstance(UnlinkBoxUseCase::class.java) as UnlinkBoxUseCase
        val param2 = targetScope.getInstance(PairedUserStore::class.java) as PairedUserStore
        val param3 = targetScope.getInstance(GetBoxUseCase::class.java) as GetBoxUseCase
        val param4 = targetScope.getInstance(GetLatestPairingUidUseCase::class.java) as GetLatestPairingUidUseCase
        val param5 = targetScope.getInstance(UpdateLatestPairingUidUseCase::class.java) as UpdateLatestPairingUidUseCase
        // The repository casts this consumer to PairedUserListStore and two use cases'
        // repositories to PairingRepositoryImpl and SharedPrefsLatestPairedUidRepository, so the
        // scope must provide those implementations or the methods fail when they run.
        val param6 = targetScope.getInstance(PairedUserListStoreConsumer::class.java) as PairedUserListStoreConsumer
        val param7 = targetScope.getInstance(GetPairedUserListUseCase::class.java) as GetPairedUserListUseCase
        return PairedUserRepository(param1, param2, param3, param4, param5, param6, param7)
    }

    override fun getTargetScope(scope: Scope): Scope =
        scope

    /**
     * With every annotation flag false, no instance is kept, so each createInstance call yields a
     * new repository.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
