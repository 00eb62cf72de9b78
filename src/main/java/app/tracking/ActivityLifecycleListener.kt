/*
 * Forwards the application's resume, pause and stop callbacks for every activity to the tracker's
 * event router, and ignores the others. The router must be an EventRouterImpl, since each forward
 * casts to that type before calling it.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import events.dispatch.EventRouterImpl

class ActivityLifecycleListener(
    private val tracker: ActivityTracker,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        (tracker.eventRouter as EventRouterImpl).onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        (tracker.eventRouter as EventRouterImpl).onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        (tracker.eventRouter as EventRouterImpl).onActivityStopped(
            activity,
            activity.isChangingConfigurations,
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }
}
