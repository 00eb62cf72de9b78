// Stand-in for the Nielsen App SDK (shipped renamed as com.torvetia.app.sdk; not served by any registry
// here): an SDK instance under the short name the app's reporters use. It measures nothing: its session
// (field c) only keeps the state the app drives, and it logs to logcat.
package com.torvetia.app.sdk;

import android.content.Context;
import android.util.Log;
import java.util.Locale;
import org.json.JSONObject;

public class c_2 {

    static final String TAG = "NielsenAPPSDK";

    /** True when the SDK is disabled; the app then skips its API listener. */
    public boolean a;

    /** The measurement session, or null once a killed session was dropped. */
    public AppSdkSession c;

    public c_2(Context context, JSONObject config, Object notifier) {
        a = config == null || config.optString("appid").isEmpty();
        c = new AppSdkSession(config);
    }

    /** Logs a message at level 'E', 'W', 'I' or 'D'. */
    public void g(char level, String format, Object... args) {
        log(level, String.format(Locale.ROOT, format, args));
    }

    static void log(char level, String message) {
        switch (level) {
            case 'E':
                Log.e(TAG, message);
                break;
            case 'W':
                Log.w(TAG, message);
                break;
            case 'I':
                Log.i(TAG, message);
                break;
            default:
                Log.d(TAG, message);
        }
    }
}
