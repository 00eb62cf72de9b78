/*
 * Implements every activity lifecycle callback as a no-op, so a subclass registered with an
 * Application can react to resumes only; all the other callbacks are final and cannot be
 * overridden.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    final override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityStopped(activity: Activity) {}
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    final override fun onActivityDestroyed(activity: Activity) {}
    final override fun onActivityPaused(activity: Activity) {}
    open override fun onActivityResumed(activity: Activity) {}
}
