/*
 * Declares the callbacks that report account events to analytics: sign-up, login and logout steps,
 * profile and subscription changes, password and session events, consent, and several error
 * reports. All callbacks but the last are abstract, so an implementation must supply each of them.
 * The last has an empty default body, so implementations may leave it out and it then reports
 * nothing.
 */
package analytics.account;

import com.obnomex.component.account.domain.analytics.AuthenticationMethod;

import com.obnomex.utils.user.model.User;

public interface AccountTracker {

    /**
     * Receives both accounts involved in a merge, the current user first.
     */
    void trackMergeAccounts(User user, User otherUser);

    void trackLogout();

    void trackSignUpFailure(String method, AuthenticationMethod authenticationMethod);

    void trackSignUpStart();

    void trackLoginSuccess(User user, AuthenticationMethod authenticationMethod);

    void trackLoginStart();

    void trackProfileUpdate(User user);

    void trackPasswordReset();

    void trackSignUpSuccess();

    void trackLogoutSuccess();

    void trackSignUp(User user, AuthenticationMethod authenticationMethod);

    void trackUserIdentify(User user);

    void trackAccountError(String first, String second, String third);

    void trackAccountDeleted();

    void trackSocialError(String provider, String error, String message);

    void trackPasswordChanged();

    void trackRegistrationCancel();

    void trackSocialFailure(String method, AuthenticationMethod authenticationMethod);

    void trackSessionExpired();

    void trackEmailError(String email);

    void trackFormOpened();

    void trackConsentAccepted();

    void trackSubscriptionUpdate(User user);

    void trackSessionStart();

    void trackErrorCode(String code);

    void trackAccountReset();

    void trackAccountVerified();

    void trackCodeError(String code);

    void trackAccountClosed();

    /**
     * Sent by the splash auto-login task once the auto-login has answered; no plan reports it yet.
     */
    default void trackAccountCreatedOrFailOnce() {
    }
}
