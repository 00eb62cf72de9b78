/*
 * Interface fields are implicitly static final, so DEFAULT_CAPACITY is one shared instance.
 */
package imageloading;

import app.analytics.bridge.CrashlyticsTaskAdapter;

public interface LoaderConstants {
    public static final CrashlyticsTaskAdapter DEFAULT_CAPACITY = new CrashlyticsTaskAdapter(23);
}
