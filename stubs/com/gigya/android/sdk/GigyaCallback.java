// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the result callback of an SDK call.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaCallback<T> {

    public abstract void onSuccess(T obj);

    public abstract void onError(GigyaError error);
}
