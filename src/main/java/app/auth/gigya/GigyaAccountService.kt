/*
 * Wraps the Gigya SDK to sign users in, register, send and verify codes, update the profile and
 * sign out, and keeps the signed-in account in a state flow backed by local storage. Each
 * operation gets the SDK from gigyaSdkProvider and runs the SDK coroutine call on the IO
 * dispatcher. Most operations then call fetchAccountInfo, which parses accounts.getAccountInfo
 * into an AccountImpl, stores it through saveAccount and hands it to updateSessionState.
 * updateSessionState is the only place here that writes the state flow, choosing Connected,
 * Updated or Disconnected. refreshSession runs once from init under a mutex, and the login,
 * social-login and registration paths first run checkEncryptionIntegrity, which logs out when a
 * key check fails.
 */
package app.auth.gigya

import account.Account
import account2.AccountState
import account.AccountSupplier
import android.os.SystemClock
import app.account.storage.AccountStorageRepository
import app.collections.getNestedMap
import app.core2.getOrNull
import app.core2.onFailureSuspend
import app.core2.onSuccessSuspend
import app.error3.ErrorWithText
import app.gigya3.GigyaApiResponseError
import app.gigya3.GigyaResult
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.serialization.MapSerializerHolder
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.exception.GigyaException
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.plugin.gigya.manager.GigyaAccountParser
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.gigya.util.GigyaEncryptionIntegrityChecker
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.encryption.ISecureKey
import com.gigya.android.sdk.encryption.SessionKey
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.network.adapter.RestAdapter
import com.gigya.android.sdk.session.SessionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnomex.utils.coroutines.DispatcherProvider
import gigya.continuation.GigyaSdkProvider
import pelvoria.ConflictingAccountInfo
import profile.getStringValue
import com.obnomex.utils.logging.StackTraceTaggingPlan
import eventtracer.EventTracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

class GigyaAccountService(
    private val dispatcherProvider: DispatcherProvider,
    private val gigyaSdkProvider: GigyaSdkProvider,
    private val accountStorageRepository: AccountStorageRepository,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
    private val gigyaEncryptionIntegrityChecker: GigyaEncryptionIntegrityChecker,
    private val gigyaAccountParser: GigyaAccountParser,
    val eventTracer: EventTracer,
) : GigyaManager, AccountSupplier {

    /**
     * Guards only refreshSession. Login, registration, update and fetch paths also reach
     * updateSessionState without taking it, so they can run alongside a refresh.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Starts as Uninitialized with no account, so getCurrentAccount returns null until the first state
     * update.
     */
    private val state = MutableStateFlow<AccountState>(AccountState.Uninitialized(null))
    /**
     * Read-only view for observers. Every write goes through state inside updateSessionState.
     */
    override val stateFlow: StateFlow<AccountState> = state.asStateFlow()

    init {
        // The scope has no owner and is never cancelled. Callers reading stateFlow right after
        // construction may still see Uninitialized. An exception thrown by refreshSession is logged
        // and does not escape this launch.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                refreshSession()
            } catch (e: Exception) {
                stackTraceTaggingPlan.trackError(e, emptyMap())
            }
        }
    }

    /**
     * Returns the fetched account when the fetch succeeds. When the failure is unexpected but is
     * not a session error, it returns the stored account. It returns null for every other failure,
     * or when no user counts as logged in. withLock holds the mutex for the whole body, so a
     * second caller waits and then fetches again rather than sharing the first result.
     */
    override suspend fun refreshSession(): Account? = mutex.withLock {
        // Runs before the logged-in check, so a failed key check triggers logout before the
        // session is used.
        checkEncryptionIntegrity()

        if (isUserLoggedIn()) {
            try {
                fetchAccountInfo().getPayloadOrThrow() as Account?
            } catch (e: Throwable) {
                // GigyaException codes other than 400106 are reported with their code, message,
                // cause and session-error flag. Code 400106 and every non-Gigya throwable are
                // reported with no extra fields.
                if (e is GigyaException && e.code !in listOf(400106)) {
                    val isUnauthorizedSessionError = e.isInvalidSessionError()
                    stackTraceTaggingPlan.trackError(
                        e,
                        mapOf(
                            "isInvalidSessionError" to isUnauthorizedSessionError,
                            "gigyaErrorCode" to e.code,
                            "errorMessage" to e.message.orEmpty(),
                            "cause" to (e.cause ?: ""),
                        )
                    )
                } else {
                    stackTraceTaggingPlan.trackError(e, emptyMap())
                }

                // don't reset the state on recoverable errors
                if (e.isUnexpectedGigyaError() && !e.isInvalidSessionError()) {
                    val entry = accountStorageRepository.loadAccount().getOrNull() ?: throw e
                    updateSessionState(gigyaSdkProvider.getSdk(), entry)
                    entry
                } else {
                    // A null entry deletes the stored account, clears the SDK session and moves
                    // the state to Disconnected.
                    updateSessionState(gigyaSdkProvider.getSdk(), null)
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * The session key is checked only when the SDK container holds a SessionKey; any other
     * ISecureKey counts as passing. The master key alias is checked on every call. On a failure it
     * calls logout, which throws IllegalStateException when nobody counts as logged in, so login
     * or registration can fail here before any SDK login call.
     */
    private suspend fun checkEncryptionIntegrity() {
        gigyaSdkProvider.getSdk()
        val sessionEncryptionKeyIsOk =
            Gigya.getContainer().get(ISecureKey::class.java)
                .let { key ->
                    when (key) {
                        is SessionKey -> gigyaEncryptionIntegrityChecker.checkKeyIntegrity(key.alias)
                        else -> true
                    }
                }
        val masterEncryptionKeyIsOk = gigyaEncryptionIntegrityChecker.checkKeyIntegrity("master_key_gigya_account")
        if (sessionEncryptionKeyIsOk.not() || masterEncryptionKeyIsOk.not()) {
            logout()
        }
    }

    /**
     * isUserLoggedIn returns true whenever this is non-null, which includes a Disconnected state
     * that still holds its previous account.
     */
    override val currentAccount: Account?
        get() = state.value.account

    override suspend fun isUserLoggedIn(): Boolean {
        if (currentAccount != null) {
            return true
        }
        // Short-circuit evaluation means storage is consulted only when the SDK reports no
        // session.
        return gigyaSdkProvider.getSdk().isLoggedIn || accountStorageRepository.hasStoredAccount()
    }

    /**
     * A missing or unreadable conflictingAccount field does not throw; it becomes a null payload,
     * and any API error travels inside the GigyaApiResponseError.
     */
    override suspend fun getConflictingAccount(regToken: String): GigyaResult {
        return gigyaSdkProvider.getSdk().callGigyaApi(
            api = "accounts.getConflictingAccount",
            params = mapOf("regToken" to regToken),
        ).let { response ->
            GigyaApiResponseError(
                response = response,
                payload = try {
                    response.getField(
                        "conflictingAccount",
                        ConflictingAccountInfo::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    /**
     * Unlike most calls here, an error response is thrown through throwIfError. A successful
     * response without regToken raises IllegalArgumentException.
     */
    override suspend fun initRegistration(): String {
        return gigyaSdkProvider.getSdk().callGigyaApi(
            api = "accounts.initRegistration"
        )
            .let { response ->
                GigyaApiResponseError(response)
                    .apply { throwIfError() }
                    .regToken
                    ?: throw IllegalArgumentException("Token should not be null!")
            }
    }

    /**
     * Passes regToken into loginCoroutine to finish a pending registration, then returns the
     * result of fetchAccountInfo rather than that of the login call. Unlike login, it skips
     * checkEncryptionIntegrity.
     */
    override suspend fun completeLogin(
        regToken: String,
        username: String,
        password: String,
    ): GigyaResult {
        with(gigyaSdkProvider.getSdk()) {
            withContext(Dispatchers.IO) {
                loginCoroutine(
                    username = username,
                    password = password,
                    regToken = regToken,
                    gigya = this@with,
                    gigyaManager = this@GigyaAccountService,
                )
            }
        }
        return fetchAccountInfo()
    }

    override suspend fun loginWithSocial(
        socialProvider: SocialProvider,
        params: Map<String, String>,
    ): GigyaResult {
        // Providers are matched by enum position. Position 1 adds
        // facebookLoginBehavior=NATIVE_WITH_FALLBACK, with the null in listOfNotNull dropped.
        // Positions 0, 2 and 3 add nothing, and any later position throws.
        val providerParams: List<Pair<String, String>> = when (socialProvider.ordinal) {
            0 -> emptyList()
            1 -> listOfNotNull(null, "facebookLoginBehavior" to "NATIVE_WITH_FALLBACK")
            2, 3 -> emptyList()
            else -> throw NoWhenBranchMatchedException()
        }
        // On duplicate keys the later map wins, so caller params override both include and the
        // provider entry. For example, params holding include=profile send include=profile.
        return loginWithSocial(
            socialProviderName = socialProvider.key,
            params = mapOf("include" to "profile,data") + providerParams.toMap() + params
        )
    }

    fun recordServerError(error: GigyaError) {
        // Integer division: codes 500000 through 500999 pass, for example 500001 / 1000 = 500.
        if (error.errorCode / 1000 == 500) {
            SystemClock.elapsedRealtime()
        }
    }

    /**
     * apply returns the SDK itself, so run calls fetchAccountInfo only after socialLoginCoroutine
     * has returned. fetchAccountInfo then asks the provider for the SDK again.
     */
    private suspend fun loginWithSocial(
        socialProviderName: String,
        params: Map<String, String>
    ): GigyaResult {
        checkEncryptionIntegrity()
        return gigyaSdkProvider.getSdk().apply {
            withContext(Dispatchers.IO) {
                socialLoginCoroutine(
                    provider = socialProviderName,
                    params = params,
                    gigyaManager = this@GigyaAccountService
                )
            }
        }.run {
            fetchAccountInfo()
        }
    }

    /**
     * Same sequence as social login, with regToken null, which sets it apart from completeLogin.
     */
    override suspend fun login(
        username: String,
        password: String
    ): GigyaResult {
        checkEncryptionIntegrity()
        return gigyaSdkProvider.getSdk().apply {
            withContext(Dispatchers.IO) {
                loginCoroutine(
                    username = username,
                    password = password,
                    regToken = null,
                    gigya = this@apply,
                    gigyaManager = this@GigyaAccountService,
                )
            }
        }.run {
            fetchAccountInfo()
        }
    }

    override suspend fun completeRegistration(
        email: String,
        password: String,
        token: String,
        profile: ProfileImpl
    ): GigyaResult {
        // profile and data are sent as JSON strings and finalizeRegistration as a Boolean. lang is
        // the default locale's language code, for example "en".
        val params = mapOf(
            "regToken" to token,
            "include" to "profile,data",
            "profile" to MapSerializerHolder.MAP_SERIALIZER.toJson(profile.profile),
            "data" to MapSerializerHolder.MAP_SERIALIZER.toJson(profile.data),
            "finalizeRegistration" to true,
            "lang" to Locale.getDefault().language
        )
        // Runs after params are built but before any SDK call, so a failed key check can throw
        // before registration starts.
        checkEncryptionIntegrity()
        return gigyaSdkProvider.getSdk().apply {
            withContext(Dispatchers.IO) {
                registrationCoroutine(
                    email = email,
                    password = password,
                    params = params,
                    gigyaManager = this@GigyaAccountService,
                )
            }
        }.run {
            fetchAccountInfo()
        }
    }

    /**
     * Sends the email address as the UID parameter. An error response is wrapped, not thrown.
     */
    override suspend fun resendVerificationCode(email: String): GigyaResult =
        gigyaSdkProvider.getSdk().callGigyaApi(
            api = "accounts.resendVerificationCode",
            params = mapOf("UID" to email)
        )
            .let { response ->
                GigyaApiResponseError(response)
            }

    /**
     * Delegates to forgotPasswordCoroutine with field as the email and wraps the response with no
     * payload.
     */
    override suspend fun sendVerificationEmail(field: String): GigyaResult {
        val response = gigyaSdkProvider.getSdk().let { userService ->
            withContext(Dispatchers.IO) {
                userService.forgotPasswordCoroutine(
                    email = field,
                    gigyaManager = this@GigyaAccountService
                )
            }
        }
        return GigyaApiResponseError(response)
    }

    override suspend fun logout() {
        // A visitor is any state other than Connected or Updated. Uninitialized and Disconnected both count as
        // visitors.
        val userIsVisitor =
            (state.value is AccountState.Connected || state.value is AccountState.Updated)
                .not()
        // Also counts an SDK session or a stored account, so a user the state sees as a visitor
        // can still reach the SDK logout.
        val anyFreemiumAccount = isUserLoggedIn()
        val userService = gigyaSdkProvider.getSdk()
        if (userIsVisitor.not() || anyFreemiumAccount) {
            // Nothing here writes state directly; the callback receives this service and the SDK
            // instance.
            userService.logout(
                AccountInfoCallback(
                    repository = this,
                    gigya = userService
                )
            )
        } else {
            // Reached only when the state is neither Connected nor Updated and there is no current
            // account, SDK session or stored account. The state is cleared first, and then the
            // exception reaches the caller.
            updateSessionState(userService, null)
            throw IllegalStateException("User not logged")
        }
    }

    /**
     * Parsing takes three layers: the response's own gson into GigyaAccount, then
     * gigyaAccountParser, then a generic map for profile and data. The payload is null when both
     * typed parsers fail, when the map parse fails or when there is no profile map. A null payload
     * makes saveAccount skip storage and the state update, so the previous state stays.
     */
    suspend fun fetchAccountInfo(): GigyaResult {
        return gigyaSdkProvider.getSdk().let { userService ->
            userService.callGigyaApi(api = "accounts.getAccountInfo")
                .let { response ->
                    val gigyaAccount = try {
                        response.gson.fromJson(response.asJson(), GigyaAccount::class.java)
                    } catch (e: Exception) {
                        null
                    }
                        ?: try {
                            // The cast throws if the parser returns null or another type. It is
                            // caught and reported like any other parse failure.
                            gigyaAccountParser.fromJson(response.asJson()) as GigyaAccount
                        } catch (e: Exception) {
                            stackTraceTaggingPlan.trackError(e, emptyMap())
                            null
                        }

                    val account = if (gigyaAccount != null) {
                        val values = try {
                            // Gson reads JSON numbers in a Map<String, Any> as Double, so a year
                            // such as 1990 arrives as 1990.0.
                            val parsed: Map<String, Any> = Gson().fromJson(
                                response.asJson(),
                                object : TypeToken<Map<String, Any>>() {}.type
                            )
                            parsed.toMutableMap<String, Any?>()
                        } catch (e: Exception) {
                            val parseError =
                                e.message ?: "Failed to parse JSON string: $response"
                            stackTraceTaggingPlan.trackError(
                                e,
                                mapOf(
                                    "JSON" to response,
                                    "errorMessage" to parseError,
                                )
                            )
                            null
                        }

                        values?.let { map ->
                            val profileMap = getNestedMap("profile", map, false)

                            // Without a profile map the payload is null. The data map is read with
                            // the flag set to true and asserted with !!; a null there throws
                            // NullPointerException out of fetchAccountInfo, because this block is
                            // outside the try.
                            if (profileMap != null) {
                                val dataMap = getNestedMap("data", map, true)!!
                                AccountImpl(
                                    gigyaAccount,
                                    ProfileImpl(
                                        profile = profileMap,
                                        data = dataMap
                                    )
                                )
                            } else {
                                null
                            }
                        }
                    } else {
                        stackTraceTaggingPlan.trackError(
                            Throwable("Failed to parse GigyaApiResponse to GigyaAccount class"),
                            emptyMap()
                        )
                        null
                    }
                    // The response is wrapped whatever parsing produced, and saveAccount then acts
                    // only on a non-null payload.
                    GigyaApiResponseError(
                        response = response,
                        payload = account
                    )
                }
                .saveAccount(gigya = userService)
        }
    }

    /**
     * The payload is the vToken string that verifyOtp expects. A missing field gives a null
     * payload rather than an exception.
     */
    override suspend fun sendOtpCode(email: String): GigyaResult {
        return gigyaSdkProvider.getSdk().callGigyaApi(
            api = "accounts.otp.sendCode",
            params = mapOf(
                "lang" to Locale.getDefault().language,
                "email" to email
            )
        )
            .let { response ->
                val vToken = try {
                    response.getField("vToken", String::class.java)
                } catch (e: Exception) {
                    null
                }
                GigyaApiResponseError(
                    response = response,
                    payload = vToken
                )
            }
    }

    /**
     * Pairs the vToken from sendOtpCode with the code the user entered. An error response is
     * wrapped, not thrown.
     */
    override suspend fun verifyOtp(vToken: String, code: String): GigyaResult {
        return gigyaSdkProvider.getSdk().callGigyaApi(
            api = "accounts.otp.update",
            params = mapOf(
                "vToken" to vToken,
                "code" to code
            )
        ).let { response ->
            GigyaApiResponseError(response)
        }
    }

    override suspend fun updateAccount(uid: String, profile: ProfileImpl?): GigyaResult {
        // Only non-null pairs are kept. Example: current email a@x and new email b@x add
        // removeLoginEmails=a@x. The same email, a null or empty new email, a null profile or no
        // current account add nothing. The ProfileImpl cast throws for any other profile type.
        val params = listOfNotNull(
            "UID" to uid,
            profile?.let { "profile" to MapSerializerHolder.MAP_SERIALIZER.toJson(profile.profile) },
            profile?.let { "data" to MapSerializerHolder.MAP_SERIALIZER.toJson(profile.data) },
            currentAccount?.profile?.let { currentProfile ->
                val oldMail = (currentProfile as ProfileImpl).email
                val newMail = profile?.email
                when {
                    newMail.isNullOrEmpty() -> null
                    newMail == oldMail -> null
                    else -> oldMail
                }?.let { mail -> "removeLoginEmails" to mail }
            }
        ).toMap()
        return gigyaSdkProvider.getSdk().apply {
            withContext(Dispatchers.IO) {
                setAccountCoroutine(
                    params = params,
                    gigyaManager = this@GigyaAccountService
                )
            }
        }.run {
            fetchAccountInfo()
        }
    }

    /**
     * Defaults to POST with empty params. The SDK call always runs on the IO dispatcher and
     * receives this service as gigyaManager.
     */
    private suspend fun Gigya<GigyaAccount>.callGigyaApi(
        api: String,
        params: Map<String, Any> = emptyMap(),
        method: RestAdapter.HttpMethod = RestAdapter.HttpMethod.POST,
    ): GigyaApiResponse = withContext(Dispatchers.IO) {
        this@callGigyaApi.sendCoroutine(
            api = api,
            params = params,
            method = method,
            gigyaManager = this@GigyaAccountService,
        )
    }

    /**
     * A non-null entry becomes Connected unless the field comparison below sends it to Updated. A
     * null entry clears storage and the SDK session. It then sets Disconnected holding the previous
     * account, so getCurrentAccount still returns that account afterwards.
     */
    suspend fun updateSessionState(
        gigya: Gigya<GigyaAccount>,
        entry: Account?
    ) {
        // The local copy keeps the account from before this update, so both branches compare
        // against, or carry forward, that account.
        val currentAccount = currentAccount

        if (entry != null) {
            // Both casts throw for Account types other than AccountImpl. The comparison runs only
            // for the same uid, and never while the state is Disconnected.
            if (currentAccount != null &&
                (currentAccount as AccountImpl).uid == (entry as AccountImpl).uid &&
                state.value !is AccountState.Disconnected
            ) {
                // Inside this branch the uids already match, so the result depends on the other
                // fields. For example, a changed zip alone gives Updated, while identical fields
                // fall through to Connected.
                val accountWillChange = currentAccount.uid != entry.uid ||
                        currentAccount.loginProvider != entry.loginProvider ||
                        currentAccount.socialProviders != entry.socialProviders ||
                        currentAccount.isValidated != entry.isValidated ||
                        run {
                            val oldProfile = currentAccount.profile as ProfileImpl
                            val newProfile = entry.profile as ProfileImpl
                            oldProfile.birthYear != newProfile.birthYear ||
                                    oldProfile.firstName != newProfile.firstName ||
                                    oldProfile.lastName != newProfile.lastName ||
                                    oldProfile.gender != newProfile.gender ||
                                    oldProfile.hasAcceptedOffers != newProfile.hasAcceptedOffers ||
                                    oldProfile.getStringValue("thumbnailURL") != newProfile.getStringValue("thumbnailURL") ||
                                    oldProfile.getStringValue("photoURL") != newProfile.getStringValue("photoURL") ||
                                    oldProfile.email != newProfile.email ||
                                    oldProfile.nickname != newProfile.nickname ||
                                    oldProfile.hasParentalConsent != newProfile.hasParentalConsent ||
                                    oldProfile.zip != newProfile.zip
                        }
                // On Updated the new entry is already in storage, because saveAccount stores it
                // before calling here. Only the in-memory state keeps both entries.
                if (accountWillChange) {
                    state.value = AccountState.Updated(
                        previousAccount = currentAccount,
                        account = entry
                    )
                    return
                }
            }
            // Reached for a first account, a different uid, a Disconnected state, or no field
            // change.
            state.value = AccountState.Connected(entry)
        } else {
            accountStorageRepository.deleteAccount()
            // Replaces the SDK session with a SessionInfo built from two nulls.
            gigya.setSession(SessionInfo(null, null))
            state.value = AccountState.Disconnected(currentAccount)
        }
    }

    /**
     * Storage comes first, and the state changes only after it succeeds. A storage failure is
     * reported and leaves the state as it was. The same response is returned in every case, so
     * callers cannot see a storage failure.
     */
    private suspend fun GigyaApiResponseError.saveAccount(gigya: Gigya<GigyaAccount>): GigyaResult {
        val accountToSave = payload as Account? ?: return this
        accountStorageRepository.saveAccount(accountToSave)
            .onSuccessSuspend {
                updateSessionState(gigya, accountToSave)
            }
            .onFailureSuspend { error ->
                stackTraceTaggingPlan.trackError(error as? Throwable ?: Throwable(error.toString()), emptyMap())
            }
        return this
    }

    companion object {
        /**
         * True only for a GigyaException whose errors include an ErrorWithText. An empty error
         * list gives false.
         */
        private fun Throwable.isInvalidSessionError(): Boolean {
            return this is GigyaException && apiError.errors.any { error ->
                error is ErrorWithText
            }
        }

        /**
         * True for any GigyaException whose code is not one of the eight listed. Non-Gigya
         * throwables always give false.
         */
        private fun Throwable.isUnexpectedGigyaError(): Boolean {
            return this is GigyaException && code !in listOf(
                403041,
                403042,
                403044,
                403047,
                403120,
                451001,
                451002,
                451003
            )
        }
    }
}
