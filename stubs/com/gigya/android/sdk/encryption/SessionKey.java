// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the session encryption key, named by its key-store alias.
package com.gigya.android.sdk.encryption;

public class SessionKey implements ISecureKey {

    private final String alias;

    public SessionKey(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
