package com.obnomex.feature.pairing.domain.tv.manager

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import kotlin.coroutines.EmptyCoroutineContext
import app.core2.Result
import app.core2.runCatchingSuspend
import app.network.UserConnector
import com.obnomex.utils.user.model.User
import com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl
import com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository
import com.obnomex.feature.pairing.domain.tv.model.NoUserToLogoutException
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStore
import com.obnomex.feature.pairing.domain.tv.store.PairedUserStore
import com.obnomex.feature.pairing.domain.tv.usecase.GetBoxUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.GetLatestPairingUidUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.GetPairedUserListUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.UnlinkBoxUseCase
import com.obnomex.feature.pairing.domain.tv.usecase.UpdateLatestPairingUidUseCase
import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Implements UserConnector for paired users: it logs out the latest paired user by unlinking this
 * box, lists the paired users, and sets the current one.
 */
class PairedUserRepository @Inject constructor(
    private val unlinkBoxUseCase: UnlinkBoxUseCase,
    val pairedUserStore: PairedUserStore,
    private val getBox: GetBoxUseCase,
    private val getLatestPairingUid: GetLatestPairingUidUseCase,
    private val updateLatestPairingUidUseCase: UpdateLatestPairingUidUseCase,
    private val pairedUserListStoreConsumer: PairedUserListStoreConsumer,
    private val pairedUserList: GetPairedUserListUseCase
) : UserConnector {

    override suspend fun execute() {
        // The latest paired uid is kept in the pairing preferences
        val context = (getLatestPairingUid.latestPairedUidRepository as SharedPrefsLatestPairedUidRepository).context
        // Mode 0 is private mode. The name must match the file the uid is stored in.
        val sharedPreferences = context.getSharedPreferences("PairingPref", 0)
        // With no stored uid there is nobody to log out, so this fails before the server is
        // contacted.
        val latestPairedUid = sharedPreferences.getString(context.getString(2132018182), null)
            ?: throw NoUserToLogoutException()
        val boxId = getBox().id
        val pairingServer = (unlinkBoxUseCase.repository as PairingRepositoryImpl).server
        // Unlink errors are captured and rethrown below, so the stored uid is cleared only after a
        // successful unlink.
        val result = runCatchingSuspend { pairingServer.unlinkBox(latestPairedUid, boxId) }
        // The unlink response value is ignored; only success matters.
        val onUnlinked: (Any?) -> Unit = { updateLatestPairingUidUseCase(null) }
        return when (result) {
            is Result.Success -> onUnlinked(result.value)
            is Result.Failure -> throw result.error as Throwable
        }
    }

    override fun getIoScheduler(): Single<List<User>> {
        return kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { pairedUserList() }
            .map { emptyList<User>() }
    }

    override fun getMainScheduler(): Maybe<List<User>> {
        // When the store has no users, the list store is reset to an empty list before observation
        // starts.
        if (pairedUserStore.isEmpty()) (pairedUserListStoreConsumer as PairedUserListStore).pairedUserList = emptyList()
        return SingleFlatMapMaybe(kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { pairedUserList() }) { pairedUserStore.observePairedUsers() }
    }

    override fun setCurrentUser(user: User): Completable {
        return CompletableFromAction { pairedUserStore.setCurrentUser(user) }
    }
}
