// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here:
// an account as the SDK answers it (field names are the JSON keys, read with Gson).
package com.gigya.android.sdk.account.models;

import com.gigya.android.sdk.session.SessionInfo;

/**
 * In this stub, most fields have only a setter, so values such as the profile, e-mails and active
 * or registered flags cannot be read back, unlike the SDK's account model, which also offers
 * getters such as getProfile and getEmails.
 */
public class GigyaAccount {

    private String UID;
    private String UIDSignature;
    private String created;
    private Long createdTimestamp;
    private Emails emails;
    private Boolean isActive;
    private Boolean isRegistered;
    private Boolean isVerified;
    private String lastLogin;
    private Long lastLoginTimestamp;
    private String lastUpdated;
    private Long lastUpdatedTimestamp;
    private String loginProvider;
    private String oldestDataUpdated;
    private Long oldestDataUpdatedTimestamp;
    private Profile profile;
    private String registered;
    private Long registeredTimestamp;
    private SessionInfo sessionInfo;
    private Long signatureTimestamp;
    private String socialProviders;
    private String verified;
    private Long verifiedTimestamp;
    private int statusCode = 200;

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getUID() {
        return UID;
    }

    public void setUIDSignature(String UIDSignature) {
        this.UIDSignature = UIDSignature;
    }

    public String getUIDSignature() {
        return UIDSignature;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setEmails(Emails emails) {
        this.emails = emails;
    }

    public void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setRegistered(Boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastLoginTimestamp(Long lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public Long getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLastUpdatedTimestamp(Long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public void setLoginProvider(String loginProvider) {
        this.loginProvider = loginProvider;
    }

    public String getLoginProvider() {
        return loginProvider;
    }

    public void setOldestDataUpdated(String oldestDataUpdated) {
        this.oldestDataUpdated = oldestDataUpdated;
    }

    public void setOldestDataUpdatedTimestamp(Long oldestDataUpdatedTimestamp) {
        this.oldestDataUpdatedTimestamp = oldestDataUpdatedTimestamp;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public void setRegisteredTimestamp(Long registeredTimestamp) {
        this.registeredTimestamp = registeredTimestamp;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setSignatureTimestamp(Long signatureTimestamp) {
        this.signatureTimestamp = signatureTimestamp;
    }

    public Long getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public void setSocialProviders(String socialProviders) {
        this.socialProviders = socialProviders;
    }

    public String getSocialProviders() {
        return socialProviders;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public void setVerifiedTimestamp(Long verifiedTimestamp) {
        this.verifiedTimestamp = verifiedTimestamp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** False when the account has no isVerified value. */
    public boolean isVerified() {
        return isVerified != null && isVerified;
    }

}
