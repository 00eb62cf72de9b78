/*
 * Builds the app config in two phases and pushes each result into the config store. First, local
 * and remote app-launch values are merged and applied. Then device, user and profile customizer
 * responses are layered on top. Each source is cached in its own state flow, where null means not
 * loaded, and the invalidate methods decide which ones to clear or fetch again before a merge.
 * Loads run one at a time under a mutex. They are started by invalidateAll, by the environment
 * handler installed at construction, and by a background job that reacts to user or profile
 * changes.
 */
package com.obnomex.component.config.domain.loader

import android.os.SystemClock
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.ConfigType
import com.obnomex.component.config.domain.applaunch.usecase.GetLocalAppLaunchUseCase
import com.obnomex.component.config.domain.applaunch.usecase.GetRemoteAppLaunchUseCase
import com.obnomex.component.config.domain.customizer.usecase.GetDeviceCustomizerUseCase
import com.obnomex.component.config.domain.customizer.usecase.GetProfileCustomizerUseCase
import com.obnomex.component.config.domain.customizer.usecase.GetUserCustomizerUseCase
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.utils.platform.inject.EnvironmentPrefix
import com.obnomex.utils.platform.inject.PlatformPrefix
import app.config5.ConfigState
import app.config5.ConfigStateConsumer
import app.config5.ConfigStateSupplier
import customizer.CustomizerResponse
import app.platform.DeviceIdProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.config.loader.ConfigLoader
import app.config3.ConfigLoadRequestNotifier
import com.obnomex.component.config.domain.ConfigTaggingPlan as TaggingPlan
import app.state2.hasNoValue
import app.state2.hasValue
import prefix.resolvePrefixedConfig
import com.obnomex.component.profile.ProfileStoreSupplier
import app.core2.Result
import app.core2.getOrNull
import app.user.state.UserSessionState
import config.ready.IsProfileKidUseCase
import javax.inject.Inject

/**
 * Builds the app config from local and remote app-launch values plus device, user and profile
 * customizer responses, then pushes the result into the config store. The notifier, supplier and
 * consumer must be the concrete types cast to below,
 * or a ClassCastException is thrown.
 */
internal class ConfigLoaderImpl @Inject constructor(
    @param:PlatformPrefix private val platformPrefix: String,
    @param:EnvironmentPrefix private val environmentPrefix: String,
    private val userSupplier: UserSessionState,
    private val profileStoreSupplier: ProfileStoreSupplier,
    private val getLocalAppLaunchUseCase: GetLocalAppLaunchUseCase,
    private val getRemoteAppLaunchUseCase: GetRemoteAppLaunchUseCase,
    private val getDeviceCustomizerUseCase: GetDeviceCustomizerUseCase,
    private val getUserCustomizerUseCase: GetUserCustomizerUseCase,
    private val getProfileCustomizerUseCase: GetProfileCustomizerUseCase,
    private val isProfileKidUseCase: IsProfileKidUseCase,
    private val configStateConsumer: ConfigStateConsumer,
    private val configStateSupplier: ConfigStateSupplier,
    configLoadRequestNotifier: ConfigLoadRequestNotifier,
    private val deviceIdProvider: DeviceIdProvider,
    dispatcher: DispatcherProvider,
    private val taggingPlan: TaggingPlan
) : ConfigLoader {

    /**
     * Serializes loads, so a call made while another is running waits and then does its own full
     * pass.
     */
    private val loadMutex = Mutex()

    @Volatile
    private var isLoading = false
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Each source flow holds null until fetched, and is reset to null to force a refetch; failures
     * are kept as Result.Failure.
     */
    private val remoteAppLaunchState = MutableStateFlow<Result<Map<String, String>>?>(null)
    private val localAppLaunchState = MutableStateFlow<Result<Map<String, String>>?>(null)
    private val deviceCustomizerState = MutableStateFlow<Result<CustomizerResponse>?>(null)
    private val userCustomizerState = MutableStateFlow<Result<CustomizerResponse>?>(null)
    private val profileCustomizerState = MutableStateFlow<Result<CustomizerResponse>?>(null)
    /**
     * Prefix-resolved output of the last full merge; while it holds a value and no source changed,
     * a load returns early.
     */
    private val mergedConfigState = MutableStateFlow<Result<Map<String, String>>?>(null)
    private val appLaunchConfigState = MutableStateFlow<Result<Map<String, String>>?>(null)

    private var customizerActive = false
    /**
     * Profile id used for the last profile customizer fetch, compared later to detect a profile
     * switch.
     */
    private var currentProfileId = ""
    private var refreshJob: Job? = null

    /**
     * Every environment change starts a fresh invalidateAll on the IO scope, without waiting for
     * it.
     */
    init {
        (configLoadRequestNotifier as ConfigImpl).environmentHandler = { coroutineScope.launch { invalidateAll() } }
    }

    /**
     * Returns only after the load finishes and the store's observable has emitted at least one
     * state.
     */
    override suspend fun invalidateAll() {
        loadConfig()
        (configStateSupplier as ConfigStateStore).stateObservable
            .asFlow()
            .first()
    }

    internal suspend fun loadConfig() {
        loadMutex.withLock {
            if (isLoading) return
            try {
                isLoading = true
                fetchAndApplyConfig()
            } finally {
                isLoading = false
            }
        }
    }

    private suspend fun fetchAndApplyConfig() {
        // An expired config forces every source to be fetched again.
        val forceRefresh = configStateSupplier.shouldReload()
        // listOf evaluates every call before any runs, so all three sources are checked and
        // refreshed even if an earlier one reports a change, unlike a short-circuiting ||.
        val appLaunchChanged = listOf(
            invalidateLocalAppLaunch(),
            invalidateRemoteAppLaunch(forceRefresh),
            invalidateDeviceCustomizer(forceRefresh)
        ).any { it }
        val customizerChanged = listOf(
            invalidateUserCustomizer(forceRefresh),
            invalidateProfileCustomizer(forceRefresh)
        ).any { it }
        val hasChanged = appLaunchChanged || customizerChanged
        if (mergedConfigState.hasValue() && !hasChanged) return

        taggingPlan.reportConfigLoadStart()
        // Rebuilds the app-launch layer when a source changed or it was never built. On a key
        // clash the remote value wins: local {a=1,b=2} plus remote {b=3} gives {a=1,b=3}. A failed
        // source counts as an empty map.
        if (appLaunchChanged || appLaunchConfigState.hasNoValue()) {
            val localResult = localAppLaunchState.firstOrNull()
            val localValues = (if (localResult is Result.Success) localResult.value else null) ?: emptyMap()
            val remoteResult = remoteAppLaunchState.firstOrNull()
            val remoteValues = (if (remoteResult is Result.Success) remoteResult.value else null) ?: emptyMap()
            val appLaunchValues = localValues + remoteValues
            val appLaunchConfig = resolvePrefixedConfig(platformPrefix, environmentPrefix, appLaunchValues)
            // Stores the raw values, not the prefix-resolved ones, so resolution runs once over
            // the full merged map; the value is replaced on every app-launch load.
            appLaunchConfigState.value = Result.Success(appLaunchValues)
            // Applying the app-launch config first can change activateCustomizer, which decides
            // whether the customizer sources below are fetched or dropped.
            applyConfig(appLaunchConfig, persistentSetOf())
            // Started once and kept while active. combine emits after both flows emit and on each
            // later user-id or profile-id change, and each emission runs a new load that waits on
            // the mutex.
            if (refreshJob?.isActive != true) {
                refreshJob = combine(
                    userSupplier.stateFlow.map { userSupplier.user?.id }.distinctUntilChanged(),
                    profileStoreSupplier.profileIdFlow().distinctUntilChanged()
                ) { _, _ -> loadConfig() }
                    .onEach { }
                    .launchIn(coroutineScope)
            }
            taggingPlan.reportConfigLoaded(listOf(ConfigType.LOCAL, ConfigType.REMOTE))
        }

        // Runs the customizer invalidation again with no forcing, because applyConfig above may
        // have just switched customizer activation.
        val appLaunchResult = appLaunchConfigState.first()
        invalidateDeviceCustomizer(false)
        invalidateUserCustomizer(false)
        invalidateProfileCustomizer(false)
        var config = appLaunchResult?.getOrNull() ?: emptyMap()

        val customizerStates = listOf(deviceCustomizerState, userCustomizerState, profileCustomizerState)
        val customizerResponses = customizerStates.map { state ->
            val result = state.firstOrNull()
            if (result is Result.Success) result.value else null
        }
        // Layers customizer configs in the order device, user, profile, so later ones override.
        // Device {x=1} plus profile {x=2} gives x=2. Missing or failed responses add nothing.
        if (customizerStates.any { it.hasValue() }) {
            config = config + customizerResponses
                .map { it?.config ?: emptyMap() }
                .reduce { merged, values -> merged + values }
        }
        // Variants are the union over all successful customizer responses; duplicates collapse in
        // the set.
        var customizerVariants = persistentSetOf<String>()
        for (variants in customizerResponses.filterNotNull().map { it.variants }) {
            customizerVariants = customizerVariants.addAll(variants)
        }
        // Prefix resolution runs over the full merged map, after customizer values are added.
        val resolvedConfig = resolvePrefixedConfig(platformPrefix, environmentPrefix, config)
        mergedConfigState.emit(Result.Success(resolvedConfig))
        applyConfig(resolvedConfig, customizerVariants)
        taggingPlan.reportConfigLoaded(listOf(ConfigType.LOCAL, ConfigType.REMOTE, ConfigType.CUSTOMIZER))
    }

    /**
     * Each call pushes a new store state stamped with elapsedRealtime, so the store always sees
     * the most recently applied config.
     */
    private fun applyConfig(config: Map<String, String>, customizerVariants: ImmutableSet<String>) {
        (configStateConsumer as ConfigStateStore).store.onNext(
            ConfigStateStore.State(
                SystemClock.elapsedRealtime(),
                ConfigState(config, customizerVariants)
            )
        )
        // Only the exact string "1" activates customizers; a missing key or any other value counts
        // as inactive.
        val nowActive = config["activateCustomizer"] == "1"
        // Customizer values depend on the activation flag, so they are dropped when it changes.
        if (nowActive != customizerActive) {
            deviceCustomizerState.value = null
            userCustomizerState.value = null
            profileCustomizerState.value = null
        }
        customizerActive = nowActive
    }

    private suspend fun refreshDeviceCustomizer() {
        val deviceId = deviceIdProvider.resolveDeviceId()
        val response = withContext(Dispatchers.IO) {
            getDeviceCustomizerUseCase.invoke(deviceId)
        }
        deviceCustomizerState.value = response
    }

    private suspend fun refreshLocalAppLaunch() {
        val response = withContext(Dispatchers.IO) {
            getLocalAppLaunchUseCase.invoke()
        }
        localAppLaunchState.value = response
    }

    /**
     * Does nothing for an empty profile id. Kid profiles store null and get no customizer values.
     * An exception from the kid check or the fetch is stored as a Failure.
     */
    private suspend fun refreshProfileCustomizer() {
        val profileId = profileStoreSupplier.getProfileId()
        if (profileId.isEmpty()) return
        currentProfileId = profileId
        val response: Result<CustomizerResponse>? = try {
            val isKid = isProfileKidUseCase.isProfileKid(profileId).getOrNull() ?: false
            if (isKid) {
                null
            } else {
                withContext(Dispatchers.IO) {
                    getProfileCustomizerUseCase.invoke(profileId)
                }
            }
        } catch (e: Exception) {
            Result.Failure(e)
        }
        profileCustomizerState.value = response
    }

    private suspend fun refreshUserCustomizer() {
        // Without a user or a user id the state is left unchanged.
        val user = userSupplier.getUser() ?: return
        val userId = user.id ?: return
        val response = withContext(Dispatchers.IO) {
            getUserCustomizerUseCase.invoke(userId)
        }
        userCustomizerState.emit(response)
    }

    private suspend fun refreshRemoteAppLaunch() {
        val response = withContext(Dispatchers.IO) {
            getRemoteAppLaunchUseCase.invoke()
        }
        remoteAppLaunchState.value = response
    }

    /**
     * Returns true when the cached value was cleared or refetched. Forced and active means it is
     * cleared, then fetched, and returns true. Inactive with a cached value means it is cleared
     * and returns true. Active and already cached returns false.
     */
    private suspend fun invalidateDeviceCustomizer(forceRefresh: Boolean): Boolean {
        val shouldReset = forceRefresh || (!customizerActive && deviceCustomizerState.hasValue())
        if (shouldReset) {
            deviceCustomizerState.value = null
        }
        if (customizerActive && deviceCustomizerState.hasNoValue()) {
            refreshDeviceCustomizer()
            return true
        }
        return shouldReset
    }

    /**
     * The local source is fetched only when empty; forceRefresh never reaches it.
     */
    private suspend fun invalidateLocalAppLaunch(): Boolean {
        if (localAppLaunchState.hasNoValue()) {
            refreshLocalAppLaunch()
            return true
        }
        return false
    }

    /**
     * Refetches when forced or when nothing is cached yet.
     */
    private suspend fun invalidateRemoteAppLaunch(forceRefresh: Boolean): Boolean {
        if (!forceRefresh && !remoteAppLaunchState.hasNoValue()) return false
        refreshRemoteAppLaunch()
        return true
    }

    /**
     * A cached value is dropped when customizers are off or the user is not authenticated. A fetch
     * needs both to be true and an empty state.
     */
    private suspend fun invalidateUserCustomizer(forceRefresh: Boolean): Boolean {
        val shouldReset = forceRefresh ||
            (!(customizerActive && userSupplier.isAuthenticated()) && userCustomizerState.hasValue())
        if (shouldReset) {
            userCustomizerState.value = null
        }
        if (customizerActive && userSupplier.isAuthenticated() && userCustomizerState.hasNoValue()) {
            refreshUserCustomizer()
            return true
        }
        return shouldReset
    }

    /**
     * Also drops the cached value when the current profile id differs from currentProfileId. For
     * example, after a switch from profile A to B the A response is cleared and B is fetched.
     */
    private suspend fun invalidateProfileCustomizer(forceRefresh: Boolean): Boolean {
        val shouldReset = forceRefresh ||
            (!(customizerActive && userSupplier.isAuthenticated() && profileStoreSupplier.getProfileId() == currentProfileId) &&
                profileCustomizerState.hasValue())
        if (shouldReset) {
            profileCustomizerState.value = null
        }
        if (customizerActive && userSupplier.isAuthenticated() && profileStoreSupplier.getProfileId() != "" &&
            profileCustomizerState.hasNoValue()) {
            refreshProfileCustomizer()
            return true
        }
        return shouldReset
    }
}
