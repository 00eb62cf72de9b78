/*
 * Follows several user session states and acts as the one that most recently became authenticated.
 * Each supplier's state flow is scanned into records stamped with the time that supplier became
 * authenticated. These records are combined into a shared list and reduced in a background scope
 * to a current supplier. Every getter reads that supplier and falls back to anonymous when there
 * is none.
 */
package app.auth

import com.obnomex.utils.user.model.User
import account.UserState
import app.user.state.UserSessionState
import com.obnomex.feature.form.domain.model.item.field.user.UserField
import com.obnomex.utils.user.store.UserSupplier
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ConcatUserSupplier(
    suppliers: List<UserSessionState>,
    dispatcherProvider: DispatcherProvider
) : UserSessionState, UserSupplier {

    private val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Default)

    /**
     * Scan emits its seed at once, so combine yields a list before any supplier has sent a state.
     * The connected timestamp is kept while the supplier stays authenticated and cleared
     * otherwise, so states at 1000 and 1500, both authenticated, keep 1000.
     */
    private val state = combine(suppliers.map { supplier ->
        supplier.getStateFlow().scan(ConcatUserState(supplier, null, 0, null)) { previous, userState ->
            val timestamp = System.currentTimeMillis()
            // remembers since when the supplier has been authenticated
            ConcatUserState(
                previous.userSupplier,
                userState,
                timestamp,
                if (previous.userSupplier.isAuthenticated()) previous.connectedStateTimestamp ?: timestamp else null
            )
        }
    }) { it.toList() }.shareIn(scope, SharingStarted.WhileSubscribed())

    /**
     * If A has been connected since 1000 and B since 2000, B is chosen. Once B stops being
     * authenticated, A is chosen again, and the value is null when no supplier is authenticated.
     */
    private val currentSupplier = MutableStateFlow(null as? UserSessionState).also { target ->
        scope.launch {
            // picks the supplier with the most recent connected timestamp
            state.map { states ->
                states.filter { it.connectedStateTimestamp != null }
                    .maxByOrNull { it.connectedStateTimestamp!! }
                    ?.userSupplier
            }.collect(target)
        }
    }

    override fun isAuthenticated(): Boolean = currentSupplier.value?.isAuthenticated() == true

    override fun getCurrentState(): UserState = currentSupplier.value?.getCurrentState() ?: UserState.Anonymous(null)

    /**
     * TransformLatest drops the old supplier's flow whenever the current supplier changes.
     */
    override fun getStateFlow(): Flow<UserState> = currentSupplier.transformLatest {
        emitAll(it?.getStateFlow() ?: flowOf(UserState.Anonymous(null)))
    }

    override fun getUser(): User? = currentSupplier.value?.getUser()

    /**
     * Fills each user field from the current user: a field whose value type holds a User gets it;
     * with nobody logged in the fields are reset.
     */
    override fun applyAccount(fields: List<UserField<*>>) {
        val user = getUser()
        for (field in fields) {
            @Suppress("UNCHECKED_CAST")
            when {
                user == null -> field.reset()
                // When a user is present, fields whose value type does not match it keep their
                // value.
                field.valueType.isInstance(user) -> (field as UserField<Any>).value = user
            }
        }
    }

    private data class ConcatUserState(
        val userSupplier: UserSessionState,
        val state: UserState?,
        val timestamp: Long,
        val connectedStateTimestamp: Long?
    )
}
