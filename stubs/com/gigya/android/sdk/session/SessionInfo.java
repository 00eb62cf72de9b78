// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// a session token and secret; a session without a token is no session.
package com.gigya.android.sdk.session;

public class SessionInfo {

    private final String sessionToken;
    private final String sessionSecret;

    public SessionInfo(String sessionToken, String sessionSecret) {
        this.sessionToken = sessionToken;
        this.sessionSecret = sessionSecret;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public boolean isValid() {
        return sessionToken != null && sessionSecret != null;
    }
}
