/*
 * View contract for the registration screen: tracking of login and register displays, a user
 * dialog, errors, pairing failures, form clearing, submit and back navigation.
 */
package register.view;

import com.obnomex.utils.user.model.User;

public interface RegisterView {

    void trackLoginDisplay();

    void trackRegisterDisplay();

    void showDialog(
            User user,
            String title,
            String message
    );

    void showError2(String message);

    void trackPairingFailure(String errorCode);

    void clearForm();

    void onSubmit();

    void navigateBack();
}
