/*
 * Turns a ConflictedAccountResult into a one-step link-account Form. apply merges the constructor
 * arguments with the result's conflicting providers and email into a LinkAccountConflict. It then
 * takes the resources, validator and field combiner from the repository's form factory and fills
 * the step. The step gets one row per conflicting provider, then, when an email is known, email
 * and password inputs, a forgotten-password link and a submit button. The built form is finally
 * passed through combineProfileFields together with the additional fields.
 */
package linkaccount2

import app.account4.ConflictedAccountResult
import app.form.account.addEmailField
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormFactoryImpl
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormRepositoryImpl
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountResourcesProviderImpl
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.LinkAccountDestination
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import form3.FormBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.LinearFormItemGroupBuilder
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import form4.Form
import form3.PasswordInputBuilder
import form3.TextBlockBuilder
import io.reactivex.rxjava3.functions.Function

/**
 * newAccount, regToken, provider and additionalFields stay the same for every result this instance
 * maps; only the providers and email vary per result.
 */
internal class LinkAccountConflictMapper(
    private val repository: LinkAccountFormRepositoryImpl,
    private val newAccount: Boolean,
    private val regToken: String,
    private val provider: SocialProvider?,
    private val additionalFields: List<ValueField<*>>,
) : Function<ConflictedAccountResult, Form> {

    @Throws(Throwable::class)
    override fun apply(conflictingAccount: ConflictedAccountResult): Form {
        val fromNewAccount = newAccount

        val factory = repository.linkAccountFormFactory

        val conflictingProviders = conflictingAccount.conflictingProviders
        val email = conflictingAccount.email
        val additionalFields = this.additionalFields

        val conflict = LinkAccountConflict(fromNewAccount, regToken, provider, conflictingProviders, email, additionalFields)

        // The factory must be a LinkAccountFormFactoryImpl and its resources provider a
        // LinkAccountResourcesProviderImpl, otherwise these casts throw out of apply.
        val factoryImpl = factory as LinkAccountFormFactoryImpl

        val accountResourceProvider = factoryImpl.accountResourceProvider
        val emailValidator = factoryImpl.emailValidator
        val linkAccountResourcesProvider = factoryImpl.linkAccountResourcesProvider as LinkAccountResourcesProviderImpl
        val combineProfileFields = factoryImpl.combineProfileFields

        val formBuilder = FormBuilder()

        formBuilder.addStep { step ->
            val stepBuilder = step as FormStepBuilder
            val conflictEmail = conflict.email
            // A null socialProvider gives an empty name, so the title still gets both format
            // arguments.
            val providerName = conflict.socialProvider?.name ?: ""

            stepBuilder.title = linkAccountResourcesProvider.context.getString(
                R.string.link_account_login_title,
                linkAccountResourcesProvider.context.getString(R.string.account_google_label),
                providerName,
            )
            // Inside this loop provider is the row's conflicting provider and shadows the
            // constructor field; each row pairs a section label with a change-account button.
            conflict.conflictingProviders.forEach { provider ->
                stepBuilder.items.add(LinearFormItemGroupBuilder().apply {
                    orientation = FormItemGroupOrientation.HORIZONTAL
                    items.add(TextBlockBuilder().apply {
                        style = TextBlockStyle.SECTION
                        label = provider.name
                    }.build())

                    addItem { button ->
                        (button as FormButtonBuilder).label = linkAccountResourcesProvider.context.getString(R.string.account_change_account_button)
                        // Navigates to social linking for this row's provider, carrying over the
                        // new-account flag, token and additional fields unchanged.
                        button.action = NavigationAction.NavigateToScreen(LinkAccountDestination.SocialLinkAccount(conflict.isNewAccount, conflict.regToken, provider, conflict.additionalFields))
                    }
                }.build())
            }

            // The divider appears only when provider rows and a non-empty email are both present.
            // For example, two providers plus an email give two rows, a separator, then the
            // inputs. An empty email string skips the separator but still shows the inputs,
            // because the check below tests only for null.
            if (conflict.conflictingProviders.isNotEmpty() && conflictEmail != null && conflictEmail.isNotEmpty()) {
                val separator = TextBlockBuilder()
                separator.style = TextBlockStyle.SEPARATOR
                separator.label = linkAccountResourcesProvider.context.getString(R.string.link_account_link_divider_label)
                stepBuilder.items.add(separator.build())
            }

            // With a null email the step holds only provider rows and offers no password
            // submission.
            if (conflictEmail != null) {
                stepBuilder.addEmailField(
                    accountResourceProvider = accountResourceProvider,
                    emailValidator = emailValidator,
                ) { placeholder = conflictEmail }

                val passwordInput = PasswordInputBuilder()
                // No validator is attached; required is the only constraint set on the password.
                passwordInput.validator = null
                // The password texts come from this context, which needs a
                // DefaultAccountResourceProvider for the cast to succeed.
                val accountContext = (accountResourceProvider as DefaultAccountResourceProvider).context
                passwordInput.label = accountContext.getString(2132017880)
                passwordInput.description = accountContext.getString(2132017879)
                passwordInput.required = true
                stepBuilder.items.add(passwordInput.build())

                val forgottenPasswordButton = FormButtonBuilder()
                forgottenPasswordButton.label = linkAccountResourcesProvider.context.getString(R.string.account_login_forgotten_password_button)
                forgottenPasswordButton.style = FormButtonStyle.LINK
                forgottenPasswordButton.action = NavigationAction.NavigateToScreen(LinkAccountDestination.ForgottenPassword)
                stepBuilder.items.add(forgottenPasswordButton.build())

                // Added last so it follows the inputs; it submits with isNewAccount as fromLogin
                // and navigates to the next link-account step on success.
                stepBuilder.addItem { button ->
                    (button as FormButtonBuilder).label = linkAccountResourcesProvider.context.getString(R.string.link_account_validate_button)
                    button.action = SubmissionAction.LinkAccount(
                        successCallbackAction = NavigationAction.NavigateToScreen(LinkAccountDestination.LinkAccountNextStep),
                        fromLogin = conflict.isNewAccount,
                        regToken = conflict.regToken,
                    )
                }
            }
        }

        // Runs only after the step lambda has added all of its items.
        val form = formBuilder.build()

        // Additional fields are merged into the built form.
        return combineProfileFields.combineFields(form, conflict.additionalFields)
    }
}
