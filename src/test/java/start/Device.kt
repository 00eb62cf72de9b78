package start

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.obnomex.feature.search.data.SearchAlgoliaConfig
import com.obnomex.feature.search.data.SearchAlgoliaServer
import com.obnomex.utils.platform.inject.ApplaunchBaseUrl
import java.time.Duration
import javax.inject.Provider
import kotlin.system.exitProcess
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView
import search.SearchRepository
import testing.DeviceMediaDrm
import testing.installPlayServices
import testing.openStartScope
import toothpick.config.Module

/**
 * The device's part of the start (`scripts/start.sh`): it launches the app as a TV's launcher does (the manifest's
 * Application, then the launcher activity), follows the activities that the app starts (it builds and shows each, hands
 * results back, goes back to the previous one when one finishes), prints the screen as text after each change (the
 * activity, the texts of its views and of its compose semantics, web views, the focused element marked `>`), and takes a remote
 * control's commands from standard input: up, down, left, right, enter, back, type TEXT, quit. The device's DRM engine
 * answers its security level, as a TV's Widevine does (testing/DeviceMediaDrm); the search server's requests go to the
 * backend stand-in ([routeSearchToStandIn]). Robolectric's runner gives
 * the app its sandbox, so this is a JUnit class, run by [main]; it is no test (surefire's patterns do not take it).
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = [DeviceMediaDrm::class])
@LooperMode(LooperMode.Mode.PAUSED)
class Device {

    /** An activity on the task's stack, with the request code it was started for (-1: none). */
    private class Shown(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    private val stack = ArrayList<Shown>()
    private val told = HashSet<ConnectivityManager.NetworkCallback>()
    private var printed = ""
    /** How many screens have been printed. */
    private var screens = 0

    @Test
    fun run() {
        // Frames come with the clock, as on a screen: an endless animation (a loading shimmer) would otherwise keep an
        // idle looper turning for good.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // The device's network reaches the internet.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        routeSearchToStandIn()
        val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch, -1)
        settle(60_000, 3_000)
        // Google Play services and the Play store, as a TV has them (the offers' store billing finds them); present once
        // the app has started, as in the tests: the started app's advertising-id client would bind to their service,
        // which Robolectric connects with no binder.
        installPlayServices()
        // The system's WebView, which web content (the player's interactive overlay) is shown in.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val input = System.`in`.bufferedReader()
        while (stack.isNotEmpty()) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            println("» $line")
            val key = KEYS[line]
            when {
                line == "quit" -> break
                key != null -> press(key)
                line.startsWith("type ") -> type(line.removePrefix("type "))
                else -> println("commands: ${KEYS.keys.joinToString(", ")}, type TEXT, quit").also { continue }
            }
            settle(20_000, 1_500)
        }
        System.out.flush()
    }

    /**
     * The search server (Algolia: its client sends over HTTPS to hosts that derive from the application id) made as the
     * search module makes it, its requests sent to the backend stand-in (the app-launch's address), as SearchScreenTest
     * sends them to its own server.
     */
    private fun routeSearchToStandIn() {
        val scope = openStartScope(RuntimeEnvironment.getApplication())
        val standIn = scope.getInstance(String::class.java, ApplaunchBaseUrl::class.java.name).toHttpUrl()
        scope.installTestModules(object : Module() {
            init {
                bind(SearchRepository::class.java).toProviderInstance(Provider {
                    val client = scope.getInstance(OkHttpClient::class.java).newBuilder().addInterceptor { chain ->
                        val url = chain.request().url.newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build()
                        chain.proceed(chain.request().newBuilder().url(url).build())
                    }.build()
                    SearchAlgoliaServer(scope.getInstance(SearchAlgoliaConfig::class.java),
                        scope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode"), client)
                }).providesSingleton()
            }
        })
    }

    /** Builds and shows the activity that [intent] names, over the current one, as the system does for a start. */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, requestCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val info: ActivityInfo? = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("(the app asked for $intent, which no activity on this device answers)")
            return
        }
        val type = Class.forName(info.name) as Class<Activity>
        val existing = stack.indexOfLast { it.activity.javaClass == type }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && existing >= 0) {
            while (stack.size > existing + 1) close(stack.removeAt(stack.size - 1))
            if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                stack.last().controller.newIntent(intent)
                show(stack.last())
                return
            }
            close(stack.removeAt(existing))
        }
        val below = stack.lastOrNull()
        below?.takeIf { it.resumed }?.let { it.controller.pause(); it.resumed = false }
        val shown = Shown(Robolectric.buildActivity(type, intent).setup(), requestCode)
        below?.controller?.stop()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { close(it) }
            stack.clear()
        }
        stack.add(shown)
        show(screen())
    }

    private fun show(screen: String) {
        println(screen)
        printed = screen
        screens++
    }

    /** Shows [shown] again, on top. */
    private fun show(shown: Shown) {
        if (!shown.resumed) {
            shown.controller.restart().resume()
            shown.resumed = true
        }
    }

    /** Ends [shown]'s life, from wherever it is in its lifecycle. */
    private fun close(shown: Shown) {
        if (shown.resumed) shown.controller.pause()
        shown.resumed = false
        shown.controller.stop().destroy()
    }

    /**
     * Follows what the app asked of the system since the last look: a network callback registered hears of the network
     * (the system tells a new callback of the network at once), activities started, activities finished.
     */
    private fun follow() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).networkCallbacks.filter { told.add(it) }.forEach { it.onAvailable(network.activeNetwork!!) }
        while (true) {
            val started = stack.lastOrNull()?.let { shadowOf(it.activity).nextStartedActivityForResult } ?: break
            start(started.intent, started.requestCode)
        }
        var index = stack.indexOfFirst { it.activity.isFinishing }
        while (index >= 0) {
            val finished = stack.removeAt(index)
            val wasTop = index == stack.size
            val caller = stack.getOrNull(index - 1)
            if (finished.resumed) finished.controller.pause().also { finished.resumed = false }
            if (caller != null && finished.requestCode >= 0) {
                val result = shadowOf(finished.activity)
                shadowOf(caller.activity).receiveResult(finished.activity.intent, result.resultCode, result.resultIntent)
            }
            if (wasTop) stack.lastOrNull()?.let { show(it) }
            finished.controller.stop().destroy()
            index = stack.indexOfFirst { it.activity.isFinishing }
        }
    }

    /**
     * Runs the device (the main looper, its clock moving on) until the screen has not changed for [quiet] ms, at most
     * [longest] ms, printing each screen that holds (a new activity's at once), and the last one if none was printed.
     */
    private fun settle(longest: Long, quiet: Long) {
        val end = System.currentTimeMillis() + longest
        var last = ""
        var since = System.currentTimeMillis()
        val before = screens
        while (System.currentTimeMillis() < end && stack.isNotEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            windows().forEach(::frame)
            Thread.sleep(20)
            follow()
            val screen = screen()
            val now = System.currentTimeMillis()
            // A running clock (a player's position) leaves the screen quiet.
            if (screen.replace(CLOCK, "") != last.replace(CLOCK, "")) {
                last = screen
                since = now
            }
            if (stack.isNotEmpty() && screen.replace(CLOCK, "") != printed.replace(CLOCK, "") && (screen.substringBefore('\n') != printed.substringBefore('\n') || now - since >= 400)) {
                show(screen)
            }
            if (now - since >= quiet) break
        }
        if (stack.isEmpty()) println("(the app has closed)") else if (screens == before) show(screen())
    }

    /**
     * A frame's draw pass as far as the views' scroll animations go (nothing draws under Robolectric): each view computes
     * its scroll, as a device's draw has it do, so a drawer that slides open (the EPG's programme) or a scroller settles.
     */
    private fun frame(view: View) {
        view.computeScroll()
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { frame(group.getChildAt(it)) } }
    }

    /** The top activity's windows (its own and the dialogs and pop-ups over it), the last on top. */
    private fun windows(): List<View> {
        val top = stack.lastOrNull()?.activity ?: return emptyList()
        return roots().filter { (view, _) -> view.isShown && ofActivity(view, top) }.map { it.first }
    }

    /** Whether [view] is [activity]'s window or one over it (a dialog's, a pop-up's). */
    private fun ofActivity(view: View, activity: Activity): Boolean {
        val decor = activity.window?.peekDecorView() ?: return false
        val token = (view.layoutParams as? WindowManager.LayoutParams)?.token
        return view === decor || activityOf(view.context) === activity ||
            token != null && (token === activity.window.attributes.token || token === decor.windowToken)
    }

    /** The views of the device's windows and their parameters, in the order they were added. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val params = global.getDeclaredField("mParams").apply { isAccessible = true }.get(instance) as List<WindowManager.LayoutParams>
        return views.zip(params)
    }

    private fun activityOf(context: android.content.Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /** The screen as text: the activity, then each window's texts, the focused element marked. */
    private fun screen(): String {
        val top = stack.lastOrNull() ?: return ""
        val lines = mutableListOf("── ${top.activity.javaClass.simpleName} ──")
        windows().forEach { lines += texts(it, false) }
        return lines.joinToString("\n")
    }

    private fun texts(view: View, inFocus: Boolean): List<String> {
        if (!view.isShown) return emptyList()
        val focused = inFocus || view.isFocused
        val mark = if (focused) "> " else "  "
        if (view is ViewRootForTest) return composeTexts(view)
        val own = when {
            view is EditText -> listOf("$mark[${view.text.ifEmpty { view.hint ?: "" }}]")
            view is WebView -> listOf("$mark(web view${view.url?.let { ": $it" } ?: ""})")
            view is TextView && view.text.isNotBlank() -> listOf(mark + view.text.toString().replace("\n", " "))
            else -> emptyList()
        }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it), focused) } }.orEmpty()
        val lines = own + children
        return if (view.isFocused && lines.isEmpty()) listOf("> (${view.javaClass.simpleName}${view.contentDescription?.let { ": $it" } ?: ""})") else lines
    }

    private fun composeTexts(root: ViewRootForTest): List<String> {
        root.measureAndLayoutForTest()
        return nodeTexts(root.semanticsOwner.rootSemanticsNode, false)
    }

    private fun nodeTexts(node: SemanticsNode, inFocus: Boolean): List<String> {
        val config = node.config
        if (config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return emptyList()
        val focused = inFocus || config.getOrNull(SemanticsProperties.Focused) == true
        val mark = if (focused) "> " else "  "
        val editable = config.getOrNull(SemanticsProperties.EditableText)?.text
        val texts = listOfNotNull(editable?.let { "[$it]" }) + config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        // A toggle that tells its state only to accessibility (a bookmark button) adds "(description: state)".
        val state = config.getOrNull(SemanticsProperties.StateDescription)?.let { "($description: $it)" }
        val own = (texts.filter { it.isNotBlank() } + listOfNotNull(state)).takeIf { it.isNotEmpty() }?.let { listOf(mark + it.joinToString(" · ")) }.orEmpty()
        val lines = own + node.children.flatMap { nodeTexts(it, focused) }
        return if (config.getOrNull(SemanticsProperties.Focused) == true && lines.isEmpty()) listOf("> (${description ?: "focused"})") else lines
    }

    /**
     * A key pressed and released on the remote, delivered to the focused window as the system's input stage does: the
     * window's views take it first; an arrow they leave moves the focus to the next view that way.
     */
    private fun press(keyCode: Int) {
        val top = stack.lastOrNull()?.activity ?: return
        val window = roots().lastOrNull { (view, params) ->
            view.isShown && ofActivity(view, top) && params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0
        }?.first ?: return
        val time = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val handled = window.dispatchKeyEvent(KeyEvent(time, SystemClock.uptimeMillis(), action, keyCode, 0))
            val direction = DIRECTIONS[keyCode]
            if (!handled && action == KeyEvent.ACTION_DOWN && direction != null) {
                val focused = window.findFocus()
                if (focused == null) window.restoreDefaultFocus() else focused.focusSearch(direction)?.requestFocus(direction)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** [text] typed into the focused field: a text view, or a compose text field. */
    private fun type(text: String) {
        val focused = windows().lastOrNull()?.findFocus()
        if (focused is EditText) {
            focused.text.insert(focused.selectionEnd.coerceAtLeast(0), text)
            return
        }
        val compose = focused as? ViewRootForTest
        val node = compose?.let { findFocused(it.semanticsOwner.rootSemanticsNode) }
        val insert = node?.config?.getOrNull(SemanticsActions.InsertTextAtCursor)?.action
        val set = node?.config?.getOrNull(SemanticsActions.SetText)?.action
        when {
            insert != null -> insert(AnnotatedString(text))
            set != null -> set(AnnotatedString((node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "") + text))
            else -> println("(no text field has the focus)")
        }
    }

    private fun findFocused(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Focused) == true) node else node.children.firstNotNullOfOrNull { findFocused(it) }

    companion object {
        val CLOCK = Regex("\\d+:\\d\\d")
        val DIRECTIONS = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
        )
        val KEYS = mapOf(
            "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN, "left" to KeyEvent.KEYCODE_DPAD_LEFT,
            "right" to KeyEvent.KEYCODE_DPAD_RIGHT, "enter" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK,
        )
    }
}

/** Runs [Device] under Robolectric's runner, with standard input and output the terminal's. */
fun main() {
    val result = JUnitCore().run(Device::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    System.out.flush()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
