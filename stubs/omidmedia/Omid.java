// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the SDK's entry point, activated once for the application.
package omidmedia;

import android.content.Context;

public final class Omid {
    private static boolean active;
    private static long lastActivity;

    private Omid() {
    }

    public static void activate(Context context) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static void updateLastActivity() {
        if (!active) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        lastActivity = System.currentTimeMillis();
    }
}
