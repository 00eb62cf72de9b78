package testing

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.di3.TrackingDispatcher
import app.platform.Toggles
import com.gigya.android.sdk.Gigya
import io.didomi.sdk.Didomi
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import toothpick.Toothpick

/**
 * Runs in Robolectric's sandbox before it makes each test's application (META-INF/services names it), so that the
 * manifest's Application starts as in a new process: what the previous start left in the sandbox's statics goes.
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The layout extension registry: the modules and initialize register their keys once a process, and throw on a key that is there.
        for (map in listOf("registeredClasses", "registeredSerializers")) {
            (Class.forName("app.util3.ComposeScope").getDeclaredField(map).apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        // The tagging plans that the start adds, the scopes it opened.
        TrackingDispatcher.taggingPlans.clear()
        Toothpick.reset()
        // The process lifecycle: the start adds its observers and the SFR coroutine to it; a new process has a new one.
        val process = ProcessLifecycleOwner.get()
        ProcessLifecycleOwner::class.java.getDeclaredField("registry").apply { isAccessible = true }.set(process, LifecycleRegistry(process))
        // The sign-in service stand-in's log-in (its statics): a new process holds no session (the accounts, the server's, stay).
        for (field in listOf("current", "session")) Gigya::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // The start marked done (a later splash would finish at once, as a warm start) and the consent SDK stand-in holding its choice.
        Toggles.INSTANCE.enabled = false
        Didomi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The process's last-resort handler: the start's Crashlytics wraps the one it finds (a device's logs the crash and ends
        // the process; with none, Crashlytics ends the JVM, and with it every test after): it prints the uncaught exception, as the JVM does.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        // The device's key store, which the start's account integrity check reads (without it, it logs the user out).
        withDeviceKeyStore()
    }
}
