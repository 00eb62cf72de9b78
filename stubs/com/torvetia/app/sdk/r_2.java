// Stand-in for the Nielsen App SDK (shipped renamed as com.torvetia.app.sdk; not served by any registry
// here): the SDK's log, under the short name the app's reporters call.
package com.torvetia.app.sdk;

public class r_2 {

    /** Logs a message at level 'E', 'W', 'I' or 'D'. */
    public static void q0(char level, String message) {
        c_2.log(level, message);
    }
}
