/*
 * Receives activity lifecycle events as an ActivityListener but acts only on resumes, which it
 * hands to a background coroutine.
 */
package app.tracking

import android.app.Activity
import events.dispatch.ActivityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityEventRouter(
    private val context: TrackingContext,
    private val backgroundScope: CoroutineScope,
) : ActivityListener {

    override fun onActivityStopped(activity: Activity, changingConfigurations: Boolean) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Launching on backgroundScope lets this callback return without waiting for the resume
        // work to finish.
        backgroundScope.launch(block = ActivityResumeAction(this, activity))
    }

    companion object
}
