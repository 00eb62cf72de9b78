// Stand-in for the Nielsen App SDK (shipped renamed as com.torvetia.app.sdk; not served by any registry
// here): told of each API call (name and argument) made on a session.
package com.torvetia.app.sdk;

public interface AppApiListener {

    void a(String api, String argument);
}
