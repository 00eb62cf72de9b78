package startup

import com.obnomex.feature.splash.domain.model.SplashTaskStatus
import java.time.Duration

/**
 * Tagging of the app start: referrer, conversion data, start-up duration and outcome. Every member
 * does nothing unless a plan overrides it.
 */
interface StartupTaggingPlan {
    fun trackReferrer(referrerUrl: String) {}

    fun trackConversionData(data: Map<String, Any>, isFirstLaunch: Boolean) {}

    fun trackStartupDuration(elapsedTime: Duration?, includeInitialEvent: Boolean, trackFirstRunOnly: Boolean) {}

    fun trackStartupCompleted(success: Boolean) {}

    fun trackAppLaunch(isColdStart: Boolean) {}

    fun reportStartupDuration(duration: Duration, isColdStart: Boolean, wasSplashInterrupted: Boolean) {}

    fun reportFinalTaskStatus(taskStatus: Map<String, SplashTaskStatus>, isError: Boolean) {}
}
