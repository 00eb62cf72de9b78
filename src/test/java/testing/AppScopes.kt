package testing

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentDestination
import app.config5.ConfigState
import app.config5.ConfigStateConsumer
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import com.obnomex.tornado.tv.molecule.FormEditText
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/** The app scope that the start opened (see openStartScope), with [more] modules (a binding already there stays). */
fun openAppScope(app: Application, vararg more: (Scope) -> Module): Scope {
    val scope = openStartScope(app)
    scope.installModules(*more.map { it(scope) }.toTypedArray())
    return scope
}

/** Puts [values] in the config store, as ConfigLoaderImpl does once it has loaded an app-launch (which always names its reload time). */
fun applyConfig(scope: Scope, values: Map<String, String>) {
    (scope.getInstance(ConfigStateConsumer::class.java) as ConfigStateStore).store.onNext(
        ConfigStateStore.State(SystemClock.elapsedRealtime(), ConfigState(values + ("applaunchReloadTime" to "3600"), emptySet())),
    )
}

/** The device's network has internet; the start's connectivity checker hears it through the system's network callbacks. */
fun goOnline(app: Application) {
    val manager = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
    shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork) }
}

/** A server on the loopback address; [handler] answers every request. */
fun localServer(handler: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use(handler) }
        start()
    }

val HttpServer.baseUrl get() = "http://127.0.0.1:${address.port}/"

/**
 * A server on the loopback address ([handler] answers every request) and the scope that the app's start opened, with the
 * config [keys] pointed at the server and the other [config] values. After the test, the server stops and the scopes close.
 */
open class ServedScope(vararg keys: String, config: Map<String, String> = emptyMap(), handler: (HttpExchange) -> Unit) : ExternalResource() {
    val server = localServer(handler)
    val scope: Scope = openStartScope(RuntimeEnvironment.getApplication()).also { scope ->
        (keys.associateWith { server.baseUrl } + config).takeIf { it.isNotEmpty() }?.let { applyConfig(scope, it) }
    }

    override fun after() {
        server.stop(0)
        Toothpick.reset()
    }
}

/** A [ServedScope] whose server notes each request as "METHOD path body" in [received] and answers with [status] and no body. */
class RecordingServer(vararg keys: String, val received: LinkedBlockingQueue<String> = LinkedBlockingQueue(), val status: AtomicInteger = AtomicInteger(204)) :
    ServedScope(*keys, handler = { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
        exchange.sendResponseHeaders(status.get(), -1)
    })

/** Answers with the JSON [body], or 404 where there is none. */
fun HttpExchange.respondJson(body: String?) {
    if (body == null) return sendResponseHeaders(404, -1)
    val bytes = body.toByteArray()
    responseHeaders.add("Content-Type", "application/json")
    sendResponseHeaders(200, bytes.size.toLong())
    responseBody.write(bytes)
}

/** Runs the main looper, its clock moving on, until [done] holds (at most 60 seconds, for a slow or loaded machine). */
fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/**
 * Runs the main looper one task at a time, its clock moving on while no task is due, until [done] holds (at most 60
 * seconds). [done] is asked after each task, so it sees a state that a later task of the same idle step undoes.
 */
fun stepUntil(done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val until = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < until) {
        if (!looper.isIdle) {
            looper.runOneTask()
        } else {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}

/** Runs the main looper until [done] gives a value (at most [seconds]), giving the background work time to post back. */
fun <T> awaitValue(seconds: Int = 30, done: () -> T?): T? {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        done()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** [fragment] shown in a FragmentActivity on the app's theme. */
fun showFragment(fragment: Fragment): FragmentActivity =
    Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

/** The fragment that the app's loaded-app destinations open for [target] (a root destination). */
fun appTargetFragment(scope: Scope, target: Target.App): Fragment =
    (scope.getInstance(TvAndroidLoadedAppDestinationProvider::class.java).resolveDestination(
        RuntimeEnvironment.getApplication(), LoadedAppDestination(target, null, null, null), false,
    ) as FragmentDestination).fragment

/** The form's text fields under [view], in layout order. */
fun editTexts(view: View?): List<FormEditText> = when (view) {
    is FormEditText -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The compose roots under [view] (a test measures them itself: nothing draws under Robolectric). */
fun composeRoots(view: View?): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

/** The first node under [node], itself included, that [match] accepts. */
fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
