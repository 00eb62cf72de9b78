/*
 * A function object that fills in one item builder of the change e-mail verification form, with
 * the integer kind choosing which builder type it expects and what it sets. Kind 0 labels a text
 * input, kind 1 makes a link-styled resend button with a refresh action, kind 2 fills a linear
 * group, and every other kind makes the code-submission button. Every label is read from the
 * context of the factory's resource provider, so that provider must be a
 * DefaultChangeEmailResourceProvider or the cast throws.
 */
package app.dispatch3

import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailResourceProvider
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import form3.FormButtonBuilder
import form3.LinearFormItemGroupBuilder
import form3.TextInputProfileBuilder

// Configures one part of the change e-mail verification form, selected by kind
class ChangeEmailFormConfigurer(
    private val formFactory: DefaultChangeEmailVerificationFormFactory,
    private val kind: Int,
) : (Any) -> Unit {

    /**
     * The caller must pass the builder type that matches kind; a mismatch throws
     * ClassCastException from the unchecked cast.
     */
    override fun invoke(itemBuilder: Any) {
        when (kind) {
            0 -> {
                // Verification code input
                (itemBuilder as TextInputProfileBuilder).label =
                    (formFactory.changeEmailResourceProvider as DefaultChangeEmailResourceProvider).context
                        .getString(2132017343)
            }
            1 -> {
                // Resend button, refreshed periodically
                val button = itemBuilder as FormButtonBuilder
                button.label =
                    (formFactory.changeEmailResourceProvider as DefaultChangeEmailResourceProvider).context
                        .getString(2132017346)
                button.style = FormButtonStyle.LINK
                button.action = RefreshAction.Refresh(30000L)
                // The click was also tagged (ProviderSwitch kind 5, reportChangeEmailVerification),
                // under a name no tracker has.
            }
            2 -> {
                // Validate and quit buttons side by side
                val group = itemBuilder as LinearFormItemGroupBuilder
                // Kind 3 falls to the else branch, so this nested configurer sets up the
                // submission button, registered before the quit button below.
                group.addItem(ChangeEmailFormConfigurer(formFactory, 3))
                val quitButton = FormButtonBuilder()
                quitButton.label =
                    (formFactory.changeEmailResourceProvider as DefaultChangeEmailResourceProvider).context
                        .getString(2132017858)
                quitButton.style = FormButtonStyle.SECONDARY
                quitButton.action = NavigationAction.Quit
                // The quit button is built here and added straight to items, while the validate
                // button reaches the group as a configurer through addItem.
                group.items.add(quitButton.build())
            }
            else -> {
                val button = itemBuilder as FormButtonBuilder
                button.label =
                    (formFactory.changeEmailResourceProvider as DefaultChangeEmailResourceProvider).context
                        .getString(2132017347)
                // Verifying the code carries a success message and quits the form as its success
                // callback.
                button.action =
                    SubmissionAction.VerifyEmailChangeCode(
                        successCallbackAction = NavigationAction.Quit,
                        successMessage = (formFactory.changeEmailResourceProvider as DefaultChangeEmailResourceProvider)
                            .context.getString(2132017348)
                    )
            }
        }
    }
}
