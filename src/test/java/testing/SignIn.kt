package testing

import account2.AccountState
import app.user.state.UserSessionState
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import com.obnomex.plugin.gigya.manager.GigyaManager
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import toothpick.Scope

/**
 * Signs a user in as the e-mail log-in form does, through the app's GigyaManager, after putting the account
 * in the Gigya stand-in's account list (the accounts the identity server knows).
 */
fun signIn(scope: Scope, email: String = "${java.util.UUID.randomUUID()}@example.com", password: String = "s3cret-Pw") {
    Gigya.getInstance().register(email, password, emptyMap(), object : GigyaLoginCallback<GigyaAccount>() {
        override fun onSuccess(account: GigyaAccount) {}
        override fun onError(error: GigyaError) = throw AssertionError(error.toString())
    })
    onMainLooper(scope) { manager -> manager.login(email, password) }
    val session = scope.getInstance(UserSessionState::class.java)
    awaitTrue { session.isAuthenticated() }
}

/** Signs out whoever an earlier test left signed in, through the app's GigyaManager, and waits for the state. */
fun signOut(scope: Scope) {
    onMainLooper(scope) { manager ->
        manager.refreshSession() // waits for the refresh the manager starts when made
        if (manager.isUserLoggedIn()) manager.logout()
    }
    val manager = scope.getInstance(GigyaManager::class.java)
    awaitTrue { manager.stateFlow.value.let { it !is AccountState.Connected && it !is AccountState.Updated } }
}

/**
 * Runs [block] away from the main thread while this (main) thread runs the main looper: the Gigya SDK is set up
 * with withContext(Dispatchers.Main), which never runs while the main thread is blocked in runBlocking.
 */
fun onMainLooper(scope: Scope, block: suspend (GigyaManager) -> Unit) {
    withDeviceKeyStore()
    val manager = scope.getInstance(GigyaManager::class.java)
    val done = CompletableFuture<Unit>()
    Thread { runCatching { runBlocking { block(manager) } }.fold(done::complete, done::completeExceptionally) }.start()
    awaitTrue { ShadowLooper.idleMainLooper(); done.isDone }
    done.get(1, TimeUnit.SECONDS)
}

private fun awaitTrue(condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < until) Thread.sleep(10)
}

/**
 * Robolectric's JVM has no "AndroidKeyStore" provider, so GigyaEncryptionIntegrityChecker finds every key broken
 * and every log-in starts with a log-out. This gives the JVM one, an in-memory key store as on a device.
 */
internal fun withDeviceKeyStore() {
    if (Security.getProvider("AndroidKeyStore") == null) {
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory device key store for tests") {
            init {
                put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
                put("KeyGenerator.AES", MemoryKeyGenerator::class.java.name)
            }
        })
    }
}

/** Keeps its AES keys by alias, like the device key store, for the JVM's life. */
class MemoryKeyStore : KeyStoreSpi() {
    private val store = Companion.store
    companion object {
        val store: KeyStore = KeyStore.getInstance("JCEKS").apply { load(null, null) }
    }
    override fun engineGetKey(alias: String?, password: CharArray?): Key? = store.getKey(alias, password ?: CharArray(0))
    override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = store.getCertificateChain(alias)
    override fun engineGetCertificate(alias: String?): Certificate? = store.getCertificate(alias)
    override fun engineGetCreationDate(alias: String?) = store.getCreationDate(alias)
    override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) =
        store.setKeyEntry(alias, key, password ?: CharArray(0), chain)
    override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = store.setKeyEntry(alias, key, chain)
    override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = store.setCertificateEntry(alias, cert)
    override fun engineDeleteEntry(alias: String?) = store.deleteEntry(alias)
    override fun engineAliases() = store.aliases()
    override fun engineContainsAlias(alias: String?) = store.containsAlias(alias)
    override fun engineSize() = store.size()
    override fun engineIsKeyEntry(alias: String?) = store.isKeyEntry(alias)
    override fun engineIsCertificateEntry(alias: String?) = store.isCertificateEntry(alias)
    override fun engineGetCertificateAlias(cert: Certificate?): String? = store.getCertificateAlias(cert)
    override fun engineStore(stream: OutputStream?, password: CharArray?) = store.store(stream, password)
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
}

/** Makes an AES key under the alias its KeyGenParameterSpec names, in [MemoryKeyStore]. */
class MemoryKeyGenerator : javax.crypto.KeyGeneratorSpi() {
    private var spec: android.security.keystore.KeyGenParameterSpec? = null
    override fun engineInit(random: java.security.SecureRandom?) {}
    override fun engineInit(params: java.security.spec.AlgorithmParameterSpec?, random: java.security.SecureRandom?) {
        spec = params as android.security.keystore.KeyGenParameterSpec
    }
    override fun engineInit(keysize: Int, random: java.security.SecureRandom?) {}
    override fun engineGenerateKey(): javax.crypto.SecretKey {
        val key = javax.crypto.KeyGenerator.getInstance("AES").apply { init(spec!!.keySize) }.generateKey()
        MemoryKeyStore.store.setKeyEntry(spec!!.keystoreAlias, key, CharArray(0), null)
        return key
    }
}
