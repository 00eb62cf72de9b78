package testing

import account2.AccountState
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentDestination
import app.user.state.UserSessionState
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.plugin.gigya.manager.GigyaManager
import com.obnomex.tornado.tv.molecule.FormEditText
import form.domain.usecase.ListMapper
import io.reactivex.rxjava3.core.Maybe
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import toothpick.Scope

/**
 * The account screens' tests' set-up: the scope that the app's start opened, with the device and user services pointed at
 * a server on the loopback address that answers every call with 500 (the sign-in itself goes through the Gigya stand-in);
 * after the test, the server stops and the scopes close.
 */
class AccountServices : ServedScope("devicesBaseUrl", "usersBaseUrl", handler = { exchange -> exchange.sendResponseHeaders(500, -1) })

/** The password of the tests' accounts. */
const val PASSWORD = "s3cret-Pw"

/** A complete account's profile: its birth date, which the complete-account form requires. */
const val BIRTH_DATE_PROFILE = """{"birthDay":2,"birthMonth":1,"birthYear":1990}"""

/**
 * Puts an account in the Gigya stand-in's account list (the accounts the identity server knows), with the [profile]
 * (JSON; by default a complete account's, null for none); gives its e-mail.
 */
fun registerAccount(email: String = "${java.util.UUID.randomUUID()}@example.com", password: String = PASSWORD, profile: String? = BIRTH_DATE_PROFILE): String {
    Gigya.getInstance().register(email, password, profile?.let { mapOf("profile" to it) } ?: emptyMap(), object : GigyaLoginCallback<GigyaAccount>() {
        override fun onSuccess(account: GigyaAccount) {}
        override fun onError(error: GigyaError) = throw AssertionError(error.toString())
    })
    return email
}

/**
 * Signs a user in as the e-mail log-in form does, through the app's GigyaManager, after putting the account (its
 * [profile]) in the Gigya stand-in's account list; gives the account's e-mail. It first waits for the session refresh that the
 * manager starts when made (at the app's start): that refresh takes no part in a log-in or log-out, and one still running
 * would put back the account it read after a later sign-out.
 */
fun signIn(scope: Scope, email: String = "${java.util.UUID.randomUUID()}@example.com", password: String = PASSWORD, profile: String? = BIRTH_DATE_PROFILE): String {
    onMainLooper(scope) { manager -> manager.refreshSession() }
    registerAccount(email, password, profile)
    onMainLooper(scope) { manager -> manager.login(email, password) }
    val session = scope.getInstance(UserSessionState::class.java)
    awaitTrue { session.isAuthenticated() }
    return email
}

/** For a test that signs in through a log-in form: an account the identity server knows, nobody signed in; its e-mail. */
fun signedOutAccount(scope: Scope): String = registerAccount().also { signOut(scope) }

/**
 * Submits the e-mail log-in form's fields through the form's submit use case (ListMapper), away from the main thread:
 * the form's submit state, or the error that the use case ends with.
 */
fun submitLoginFields(scope: Scope, email: String, password: String): Any? {
    val fields = listOf(EmailInputField("e-mail", true, email), PasswordInputField("password", true, null, password))
    var state: Any? = null
    @Suppress("UNCHECKED_CAST")
    onMainLooper(scope) { state = (scope.getInstance(ListMapper::class.java).map(fields) as Maybe<Any>).onErrorReturn { it }.blockingGet() }
    return state
}

/** The account host that a login destination opens, shown, once its log-in form has drawn its fields; and its activity. */
fun showLoginHost(scope: Scope): Pair<AccountHostFragment, FragmentActivity> {
    val host = (scope.getInstance(AndroidDestinationFactory::class.java)
        .resolveDestination(RuntimeEnvironment.getApplication(), LoginDestination(null), false) as FragmentDestination)
        .fragment as AccountHostFragment
    val activity = showFragment(host)
    idleUntil { editTexts(host.view).size >= 2 }
    return host to activity
}

/**
 * Fills a log-in form's e-mail and password [fields] and presses the keyboard's Done on the password, as a user signs in;
 * then runs the main looper until the session is signed in and [until] holds.
 */
fun submitLoginForm(scope: Scope, fields: List<FormEditText>, email: String, password: String = PASSWORD, until: () -> Boolean = { true }) {
    val (emailText, passwordText) = fields
    emailText.contentEditText.setText(email)
    passwordText.contentEditText.setText(password)
    shadowOf(Looper.getMainLooper()).idle()
    passwordText.contentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
    val session = scope.getInstance(UserSessionState::class.java)
    idleUntil { session.isAuthenticated() && until() }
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
    val until = System.currentTimeMillis() + 60_000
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
