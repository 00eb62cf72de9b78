/*
 * Static helpers that log a message under the InstallReferrerClient tag at verbose or warning
 * level. Each sends it through New Relic's LogInstrumentation only when Android reports that level
 * loggable for the tag.
 */
package app.install;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class InstallReferrerLog {
    public static void logVerbose(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            LogInstrumentation.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            LogInstrumentation.w("InstallReferrerClient", message);
        }
    }
}
