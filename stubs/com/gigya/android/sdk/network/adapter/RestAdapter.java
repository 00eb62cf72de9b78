// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the HTTP methods of raw API calls.
package com.gigya.android.sdk.network.adapter;

public class RestAdapter {

    public enum HttpMethod {
        GET(0),
        POST(1);

        private final int value;

        HttpMethod(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
