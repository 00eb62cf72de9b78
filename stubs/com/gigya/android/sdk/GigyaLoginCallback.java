// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the callback of log-in and registration calls.
package com.gigya.android.sdk;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {

    /** Called when the user leaves the log-in flow; the stand-in's flows are never cancelled. */
    public void onOperationCanceled() {
    }
}
