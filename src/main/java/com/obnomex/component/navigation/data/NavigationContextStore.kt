package com.obnomex.component.navigation.data

import app.account.CurrentProfileSource
import com.obnomex.component.navigation.presentation.NavigationContext
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.navigation2.NavigationContextProvider
import app.navigation2.StringPairMatcher
import app.network.ConnectivityChecker
import app.source.SourcedItem
import com.obnomex.component.profile.ProfileStoreSupplier

/**
 * Holds the current NavigationContext (section and profile uid) and exposes it as flows.
 */
class NavigationContextStore @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    currentProfileRepository: CurrentProfileSource,
    private val connectivityChecker: ConnectivityChecker
) : NavigationContextProvider, StringPairMatcher, SourcedItem, ProfileStoreSupplier {

    /**
     * replay = 1 keeps the latest context in replayCache, which getNavigationContext reads
     * directly. It starts from NavigationContext.MAIN.
     */
    private val eventFlow = MutableSharedFlow<NavigationContext>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(NavigationContext.MAIN) }

    private val sectionFlow: Flow<String>

    private val profileUidFlow: Flow<String>

    override fun getSource(): Flow<String> = sectionFlow

    init {
        val scope = CoroutineScope(Dispatchers.IO)
        val readOnlyFlow = eventFlow.asSharedFlow()
        scope.launch {
            // Follows the current profile while keeping the current section
            currentProfileRepository.currentProfileUid.collect { profileUid ->
                if (!connectivityChecker.isOffline()) {
                    // A null section keeps the current section. With force false, nothing is
                    // emitted when the uid is unchanged.
                    updateContext(null, profileUid, false)
                }
            }
        }
        // onEach runs before distinctUntilChanged, so every emission is saved, including repeats
        // sent with force. With WhileSubscribed, saving only happens while something collects.
        val sharedFlow = readOnlyFlow
            .onEach { currentProfileRepository.saveNavigationContext(it) }
            .distinctUntilChanged()
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                // A later collector gets the current context first (PlaybackStateCollector drops it; ConfigLoaderImpl's first combined emission needs it).
                replay = 1,
            )
        sectionFlow = sharedFlow.map { it.section }.distinctUntilChanged()
        profileUidFlow = sharedFlow.map { it.profileUid }.distinctUntilChanged()
    }

    /**
     * The latest context in replayCache, NavigationContext.MAIN until another is emitted.
     */
    override fun getNavigationContext(): NavigationContext = eventFlow.replayCache.first()

    /**
     * Null arguments keep the current values, and the result says whether a new context was
     * emitted. For example, from ("home", "p1"), updateContext(null, "p2", false) emits ("home", "p2")
     * and returns true. updateContext("home", null, false) then returns false.
     */
    override fun updateContext(
        section: String?,
        profileUid: String?,
        force: Boolean,
    ): Boolean = getNavigationContext().let {
        val newNavigationContext = NavigationContext(
            section = section ?: it.section,
            profileUid = profileUid ?: it.profileUid
        )
        if (it != newNavigationContext || force) {
            eventFlow.tryEmit(newNavigationContext)
            true
        } else {
            false
        }
    }

    /**
     * The current profile uid of the latest context.
     */
    override fun getLabel(): String = getNavigationContext().profileUid

    override fun getProfileId(): String = getNavigationContext().profileUid

    override fun profileIdFlow(): Flow<String> = profileUidFlow
}
