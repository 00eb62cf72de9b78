/*
 * Builds the items of one registration form step, choosing the layout by stepId. Step 0 adds an
 * email field, a password input with no validator, a horizontal group filled by
 * FormFieldBuilder(factory, 12), and a FormFieldBuilder(factory, 13) item. Any other stepId adds a
 * title and description, then email, a validated password, a newsletter checkbox, a primary
 * next-step button, FormFieldBuilder 10, a legal caption and FormFieldBuilder 11. Items are
 * appended to step.items in the order the calls run, and all text comes from the factory's
 * resource providers.
 */
package app.form.step

import app.form.account.addEmailField
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.LinearFormItemGroupBuilder
import form3.NewsletterCheckBoxBuilder
import form3.PasswordInputBuilder
import form3.TextBlockBuilder
import com.obnomex.feature.authentication.presentation.register.DefaultRegisterResourceProvider
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import com.obnomex.feature.form.domain.model.InternalNavigationAction
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle
import com.obnomex.feature.newslettersubscription.data.resource.DefaultNewsletterResourceProvider
import com.obnomex.feature.newslettersubscription.domain.model.NewsletterSubscriptionCode
import fr.m6.m6replay.sixplay.common.feature.form.data.SixPlayTvFormFactory
import java.util.Locale

/**
 * Implements (FormStepBuilder) -> Unit, so an instance can be passed wherever a step-building
 * lambda is expected; source and stepId are fixed at construction.
 */
internal class RegisterFormStep(
    private val factory: SixPlayTvFormFactory,
    private val source: String?,
    private val stepId: Int
) : (FormStepBuilder) -> Unit {
    override fun invoke(step: FormStepBuilder) {
        val accountProvider = factory.accountResourceProvider
        // Only 0 selects the short layout; every other value, including negative ones, falls to
        // the else branch.
        when (stepId) {
            0 -> {
                // Same email field in both branches, prefilled with source.
                step.addEmailField(accountProvider, factory.emailValidator) { placeholder = source }

                // The cast requires the factory's account provider to be
                // DefaultAccountResourceProvider, because only its context is used for the
                // strings; any other implementation throws ClassCastException here.
                val accountContext = (accountProvider as DefaultAccountResourceProvider).context
                val passwordInput = PasswordInputBuilder()
                // No password policy on this step, unlike the full step, which applies
                // factory.passwordValidator.
                passwordInput.validator = null
                passwordInput.label = accountContext.getString(2132017880)
                passwordInput.description = accountContext.getString(2132017879)
                passwordInput.required = true
                step.items.add(passwordInput.build())

                step.items.add(LinearFormItemGroupBuilder().apply {
                    orientation = FormItemGroupOrientation.HORIZONTAL
                    // FormFieldBuilder(factory, 12) is invoked on the group builder itself rather
                    // than on step, so whatever it adds goes into this horizontal group.
                    FormFieldBuilder(factory, 12).invoke(this)
                }.build())
                step.addItem(FormFieldBuilder(factory, 13))
            }

            else -> {
                val registerContext =
                    (factory.registerResourceProvider as DefaultRegisterResourceProvider).context
                step.title = registerContext.getString(2132018461)
                step.description =
                    registerContext.getString(2132018460, registerContext.getString(2132017265))

                step.addEmailField(accountProvider, factory.emailValidator) { placeholder = source }

                val accountContext = (accountProvider as DefaultAccountResourceProvider).context
                val passwordInput = PasswordInputBuilder()
                passwordInput.validator = factory.passwordValidator
                passwordInput.label = accountContext.getString(2132017880)
                passwordInput.description = accountContext.getString(2132017879)
                passwordInput.required = true
                step.items.add(passwordInput.build())

                val newsletterContext =
                    (factory.newsletterResourceProvider as DefaultNewsletterResourceProvider).context
                val newsletterCodes = arrayOf(
                    NewsletterSubscriptionCode.MAIN,
                    NewsletterSubscriptionCode.COMMERCIAL
                )
                val newsletterCheckBox = NewsletterCheckBoxBuilder()
                // String.format uses the default locale and substitutes the second resource string
                // into the first.
                newsletterCheckBox.label = String.format(
                    newsletterContext.getString(2132017852),
                    newsletterContext.getString(2132017265)
                )
                newsletterCheckBox.items =
                    newsletterCodes.map { code -> code.name.lowercase(Locale.ROOT) }
                step.items.add(newsletterCheckBox.build())

                val nextButton = FormButtonBuilder()
                nextButton.label = factory.context.getString(2132017877)
                nextButton.style = FormButtonStyle.PRIMARY
                nextButton.action = InternalNavigationAction.NextStep
                step.items.add(nextButton.build())

                step.addItem(FormFieldBuilder(factory, 10))

                val captionBlock = TextBlockBuilder()
                // The caption text comes from registerLegalResourceProvider, the only provider in
                // this method that is used without a cast to a Default implementation.
                captionBlock.label = factory.registerLegalResourceProvider.getLegalText()
                captionBlock.style = TextBlockStyle.CAPTION
                step.items.add(captionBlock.build())

                step.addItem(FormFieldBuilder(factory, 11))
            }
        }
    }
}
