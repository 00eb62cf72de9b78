/*
 * Callbacks that an email validation screen implements: opening or navigating to validation for a
 * given entry point, showing email or invalid-email messages, toggling a loading state, reporting
 * resend success or failure, and reacting to validation success, resend clicks and close.
 */
package app.account.emailvalidation;

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint;

public interface EmailValidationView {

    void openEmailValidation(EmailValidationEntryPoint emailValidationEntryType);

    void showEmailMessage(String message);

    void showInvalidEmail(String message);

    /**
     * The isUnknownUser flag is passed along with the entry point, so implementations can branch
     * on both.
     */
    void navigateToEmailValidation(EmailValidationEntryPoint emailValidationEntryType, boolean isUnknownUser);

    void showLoading();

    void hideLoading();

    void showResendSuccess();

    void showResendError();

    void onValidationSuccess();

    void onResendClicked();

    void onClose();
}
