// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// the verified and unverified e-mail addresses of an account.
package com.gigya.android.sdk.account.models;

import java.util.List;

public class Emails {

    private List<String> verified;
    private List<String> unverified;

    public void setVerified(List<String> verified) {
        this.verified = verified;
    }

    public void setUnverified(List<String> unverified) {
        this.unverified = unverified;
    }

}
