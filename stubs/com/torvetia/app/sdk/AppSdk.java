// Stand-in for the Nielsen App SDK (shipped renamed as com.torvetia.app.sdk; not served by any registry
// here): the SDK's public entry class, built from an app id configuration.
package com.torvetia.app.sdk;

import android.content.Context;
import org.json.JSONObject;

public class AppSdk extends c_2 {

    public AppSdk(Context context, JSONObject config, Object notifier) {
        super(context, config, notifier);
    }
}
