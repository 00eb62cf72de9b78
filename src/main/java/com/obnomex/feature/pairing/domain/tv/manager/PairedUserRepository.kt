/*
 * Connects the pairing feature to the app's UserConnector interface. Sign-out, sign-in checks and
 * user selection all work on the same shared state: the cached paired user list, the latest
 * pairing uid and the current user in PairedUserStore. Signing out unlinks the latest paired uid
 * from this box on the pairing server. Sign-in checks and user lookups run coroutine fetches
 * wrapped as RxJava singles.
 */
package com.obnomex.feature.pairing.domain.tv.manager

import android.content.Context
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
import pairing3.NonEmptyPairedUserFilter
import pairing3.PairedUserListFetch
import pairing3.PairedUserListRefetch
import pairing3.PairedUserResultMapper

class PairedUserRepository @Inject constructor(
    private val unlinkBoxUseCase: UnlinkBoxUseCase,
    val pairedUserStore: PairedUserStore,
    private val getBox: GetBoxUseCase,
    private val getLatestPairingUid: GetLatestPairingUidUseCase,
    private val updateLatestPairingUidUseCase: UpdateLatestPairingUidUseCase,
    private val pairedUserListStoreConsumer: PairedUserListStoreConsumer,
    val getPairedUserListUseCase: GetPairedUserListUseCase
) : UserConnector {

    /**
     * Local state is cleared only after the server unlink succeeds; on failure the error is
     * rethrown and the stored uid, user and list stay as they were, so sign-out can be tried
     * again.
     */
    override suspend fun signOut() {
        // The latest paired uid is kept in the pairing preferences
        val context = (getLatestPairingUid.repository as SharedPrefsLatestPairedUidRepository).context
        val sharedPreferences = context.getSharedPreferences("PairingPref", Context.MODE_PRIVATE)
        // A missing uid means nobody is paired, reported as NoUserToLogoutException before any
        // server call is made.
        val latestPairedUid = sharedPreferences.getString(context.getString(2132018182), null)
            ?: throw NoUserToLogoutException()
        val boxId = getBox.getBox().id
        val pairingServer = (unlinkBoxUseCase.repository as PairingRepositoryImpl).server
        val result = runCatchingSuspend { pairingServer.unlinkBox(latestPairedUid, boxId) }
        val onUnlinked: (Any?) -> Unit = { (pairedUserListStoreConsumer as PairedUserListStore).pairedUsers = emptyList(); updateLatestPairingUidUseCase(null); pairedUserStore.updateUser(null) }
        return when (result) {
            is Result.Success -> onUnlinked(result.value)
            is Result.Failure -> throw result.error as Throwable
        }
    }

    /**
     * Runs on subscription: the paired user list fetch runs in a coroutine and its result goes
     * through NonEmptyPairedUserFilter to give the Boolean.
     */
    override fun isUserSignedIn(): Single<Boolean> {
        return kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { PairedUserListFetch(this@PairedUserRepository) }
            .map(NonEmptyPairedUserFilter)
    }

    override fun findUser(): Maybe<User> {
        // This runs when findUser is called, not on subscription, so the cached list is already
        // empty by the time an unauthenticated caller subscribes.
        if (!pairedUserStore.isAuthenticated()) (pairedUserListStoreConsumer as PairedUserListStore).pairedUsers = emptyList()
        // The refetch result is handed to PairedUserResultMapper, which produces the Maybe of
        // User.
        return SingleFlatMapMaybe(kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { PairedUserListRefetch(this@PairedUserRepository) }, PairedUserResultMapper(this))
    }

    /**
     * Nothing happens until the Completable is subscribed; then the user's id becomes the latest
     * pairing uid, the user becomes current and the cached list is emptied.
     */
    override fun createRequest(user: User): Completable {
        return CompletableFromAction { updateLatestPairingUidUseCase(user.id); pairedUserStore.updateUser(user); (pairedUserListStoreConsumer as PairedUserListStore).pairedUsers = emptyList() }
    }

    /**
     * Fetches the paired users again from the server, bypassing the cached list.
     */
    suspend fun refreshPairedUsers() {
        getPairedUserListUseCase.fetchPairedUserList(true)
    }
}
