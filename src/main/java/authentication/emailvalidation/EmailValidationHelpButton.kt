package authentication.emailvalidation

import com.obnomex.feature.authentication.data.emailvalidationhelp.DefaultEmailValidationHelpFormFactory
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpResourcesProviderImpl
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import form3.FormButtonBuilder

/**
 * The submit button of the email validation help form (the holder app.constants.ActionDispatcher's
 * kind 14): updates the email and resends the verification code, then quits the form.
 */
class EmailValidationHelpButton(
    private val formFactory: DefaultEmailValidationHelpFormFactory,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val builder = obj as FormButtonBuilder
        builder.label = (formFactory.resourcesProvider as EmailValidationHelpResourcesProviderImpl).context.getString(2132017764)
        builder.style = FormButtonStyle.PRIMARY
        builder.action = SubmissionAction.UpdateEmailAndResendVerificationCode(NavigationAction.Quit)
        // A press is reported to the tagging plan as a resend.
        builder.callback = { formFactory.taggingPlan.onResendClicked() }
        return Unit
    }
}
