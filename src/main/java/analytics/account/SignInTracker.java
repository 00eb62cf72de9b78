/*
 * Declares callbacks for a sign-in outcome or its details, each with the authentication method
 * used.
 */
package analytics.account;

import com.obnomex.component.account.domain.analytics.AuthenticationMethod;

public interface SignInTracker {
    void trackSignInResult(boolean isSuccess, AuthenticationMethod authenticationMethod);

    void trackSignInDetails(String first, String second, String third, boolean flag, AuthenticationMethod authenticationMethod);
}
