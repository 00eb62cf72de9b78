/*
 * Configures the builders of several TV form screens (register, account completion, communications
 * opt-in and login) through a single invoke call per instance. The constructor index picks one
 * branch. That branch casts the argument to the builder type it expects, and casts factory
 * providers to concrete classes to reach a Context for string lookups. Some branches create
 * further instances with other indices: 6, 7 and 8 are run at once on fresh builders, while 0, 3,
 * 4 and 5 are passed to addItem. An instance holds only the factory and the index, so reusing it
 * repeats the same configuration.
 */
package app.form.step

import android.content.Context
import app.form.account.addFormStep
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.feature.authentication.data.completeaccount.CompleteAccountResourcesProviderImpl
import com.obnomex.feature.authentication.presentation.login.AndroidLoginResourceProvider
import com.obnomex.feature.authentication.presentation.register.DefaultRegisterResourceProvider
import com.obnomex.feature.communication.presentation.DefaultCommunicationsResourceProvider
import com.obnomex.feature.form.data.DefaultAccountResourceProvider
import com.obnomex.feature.form.data.provider.GenderEnumResourceProvider
import com.obnomex.feature.form.domain.model.CompleteAccountFormDestination
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.LoginFormDestination
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.RegisterFormDestination
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.NewsletterToggleField
import com.obnomex.feature.form.domain.model.item.field.profile.FormGender
import com.obnomex.feature.form.domain.model.item.field.profile.SelectorItem
import com.obnomex.feature.newslettersubscription.data.resource.DefaultNewsletterResourceProvider
import com.obnomex.plugin.gigya.common.FormGigyaStorageInfo
import fr.m6.m6replay.sixplay.common.feature.form.data.SixPlayTvFormFactory
import form3.DateOfBirthBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.GenderProfileBuilder
import form3.LinearFormItemGroupBuilder
import form3.NewsletterToggleBuilder
import form3.ToggleFormItemGroupBuilder
import java.util.Locale

/**
 * Configures one of the TV form builders of [SixPlayTvFormFactory]; [index] selects which block is applied.
 */
class FormFieldBuilder(
    private val factory: SixPlayTvFormFactory,
    private val index: Int
) : Function1<Any?, Any?> {

    /**
     * The Unit result satisfies the Any? return type of Function1. If the argument is not the
     * builder type that the selected branch casts to, the `as` cast throws ClassCastException
     * before any property is set.
     */
    override fun invoke(p1: Any?): Unit {

        // Indices 0 to 12 each have their own branch. Any other value, negatives included, falls
        // to else and configures the login screen's link to registration.
        when (index) {
            0 -> (p1 as FormButtonBuilder).apply {
                // The cast to the concrete provider class is there only to read its context; a
                // provider of another class would make it throw.
                val context: Context = (factory.registerResourceProvider as DefaultRegisterResourceProvider).context
                label = context.getString(2132018470)
                style = FormButtonStyle.PRIMARY
                // Register submission carries navigation to the next register step, unlike the
                // Submit action used by index 3.
                action = SubmissionAction.Register(
                    NavigationAction.NavigateToScreen(RegisterFormDestination.RegisterNextStep)
                )
            }
            1 -> (p1 as FormStepBuilder).apply {
                val accountResourceProvider = factory.accountResourceProvider
                val resourceProvider: Context = factory.context
                val dateOfBirthValidator = factory.dateOfBirthValidator

                // Date of birth is required and checked by the factory's validator. It is added to
                // items before the gender field, which fixes their order in the list.
                val button: DateOfBirthBuilder = DateOfBirthBuilder().apply {
                    label = (accountResourceProvider as DefaultAccountResourceProvider).context.getString(2132017857)
                    required = true
                    validator = dateOfBirthValidator
                }
                items.add(button.build())

                val storageInfo = factory.formStorageInfo

                // Keeps the order of SixPlayTvFormFactory.GENDERS. Each entry pairs the gender
                // with its localized label.
                val genders: List<SelectorItem<FormGender>> = SixPlayTvFormFactory.GENDERS.map { gender ->
                    val genderRes = GenderEnumResourceProvider.getLabelResId(gender)
                    // Labels here come from factory.context, not from the account provider's
                    // context used for the field labels.
                    SelectorItem(gender, resourceProvider.getString(genderRes))
                }

                val undefinedGenderLabel = resourceProvider.getString(2132017868)

                val profileField = GenderProfileBuilder().apply {
                    label = (accountResourceProvider as DefaultAccountResourceProvider).context.getString(2132017872)
                    required = false
                    this.storageInfo = (storageInfo as FormGigyaStorageInfo).genderInfo
                    // The mapped list is copied into a new ArrayList before it is handed to the
                    // builder.
                    this.genders = ArrayList(genders)
                    // The preselected value is a resolved label string, not one of the FormGender
                    // entries in genders.
                    selectedGender = undefinedGenderLabel
                }
                items.add(profileField.build())

                // The empty block means addFormStep gets no extra configuration from this branch.
                addFormStep(accountResourceProvider, storageInfo) {}

                // Each addItem call gets a fresh FormFieldBuilder. Index 3 is the primary
                // submit and index 4 the offers link, in that order.
                addItem(FormFieldBuilder(factory, 3))

                addItem(FormFieldBuilder(factory, 4))
            }
            2 -> (p1 as FormStepBuilder).apply {
                val resourceProvider: Context = (factory.communicationsResourceProvider as DefaultCommunicationsResourceProvider).context

                title = resourceProvider.getString(2132017378)
                // The template receives two resolved strings, filled into its placeholders in
                // order. String.format uses the default locale.
                description = String.format(
                    resourceProvider.getString(2132017376),
                    *arrayOf(
                        resourceProvider.getString(2132017272),
                        resourceProvider.getString(2132017375)
                    )
                )

                val builder = FormFieldBuilder(factory, 6)
                val toggleGroup = ToggleFormItemGroupBuilder()
                // The group is configured by the index 6 branch before build is called, so the
                // built group already holds the master toggle and both per-type toggles.
                builder.invoke(toggleGroup)
                items.add(toggleGroup.build())

            }
            // Both the label and the Submit action belong to the account-completion flow, and the
            // action moves to that flow's next step.
            3 -> (p1 as FormButtonBuilder).apply {
                val resourceProvider: Context = (factory.completeAccountResourcesProvider as CompleteAccountResourcesProviderImpl).context

                label = resourceProvider.getString(2132017246)
                style = FormButtonStyle.PRIMARY
                action = SubmissionAction.Submit(
                    NavigationAction.NavigateToScreen(CompleteAccountFormDestination.CompleteAccountNextStep)
                )

            }
            // Indices 4 and 11 set exactly the same label, style and action.
            4 -> (p1 as FormButtonBuilder).apply {
                val resourceProvider: Context = factory.context

                label = resourceProvider.getString(2132017293)
                style = FormButtonStyle.LINK
                // The offers URI is turned into a string while the button is configured, and
                // OpenUrl gets that string.
                action = NavigationAction.OpenUrl(
                    (factory.deepLinkCreator as DeepLinkCreatorImpl).offersUri().toString()
                )

            }

            5 -> (p1 as FormButtonBuilder).apply {
                val resourceProvider: Context = (factory.loginResourceProvider as AndroidLoginResourceProvider).context

                // Login submission followed by navigation to the next login step. Index 12 adds
                // this button after its reset-password link.
                label = resourceProvider.getString(2132017236)
                style = FormButtonStyle.PRIMARY
                action = SubmissionAction.Login(
                    NavigationAction.NavigateToScreen(LoginFormDestination.LoginNextStep)
                )

            }

            6 -> (p1 as ToggleFormItemGroupBuilder).apply {
                val resourceProvider: Context = (factory.newsletterResourceProvider as DefaultNewsletterResourceProvider).context

                val newsletterToggle: NewsletterToggleField = NewsletterToggleBuilder().apply {
                    // The same resolved string fills the template's single placeholder, giving the
                    // label of the master toggle.
                    label = String.format(
                        resourceProvider.getString(2132017851),
                        *arrayOf(
                            resourceProvider.getString(2132017265)
                        )
                    )
                    // The master toggle starts checked.
                    checked = true
                }.build()
                // The master toggle is stored in toggle, separate from items, which holds the two
                // per-type toggles built next.
                toggle = newsletterToggle

                // Items keep a fixed order: the "main" toggle from index 7 first, then the
                // "commercial" toggle from index 8.
                items.add(
                    NewsletterToggleBuilder().apply {
                        FormFieldBuilder(factory, 7).invoke(this)
                    }.build())

                items.add(NewsletterToggleBuilder().apply {
                    FormFieldBuilder(factory, 8).invoke(this)
                }.build())

            }
            7-> (p1 as NewsletterToggleBuilder).apply {
                val nameToDisplayAndType = "MAIN"
                val resourceProvider: Context = (factory.newsletterResourceProvider as DefaultNewsletterResourceProvider).context
                // Context.getString with a format argument fills the template just as
                // String.format does at 147. Label and help text both take the same inserted
                // string.
                label = resourceProvider.getString(2132017854, resourceProvider.getString(2132017265))

                helpText = (factory.newsletterResourceProvider as DefaultNewsletterResourceProvider).context.getString(2132017386, resourceProvider.getString(2132017265))

                // Locale.ROOT keeps the lowercasing independent of the device locale, so "MAIN"
                // becomes "main" even under locales with special casing rules for I. The items
                // list then holds the single element "main".
                val nameType = nameToDisplayAndType.lowercase(Locale.ROOT)
                items = listOf(nameType)
            }

            8-> (p1 as NewsletterToggleBuilder).apply {
                val nameToDisplayAndType = "COMMERCIAL"
                val resourceProvider: Context = (factory.newsletterResourceProvider as DefaultNewsletterResourceProvider).context

                label = resourceProvider.getString(2132017853, resourceProvider.getString(2132017265))

                helpText = (factory.newsletterResourceProvider as DefaultNewsletterResourceProvider).context.getString(2132017385, resourceProvider.getString(2132017265))

                // The same steps turn "COMMERCIAL" into the single-element list containing
                // "commercial".
                val nameType = nameToDisplayAndType.lowercase(Locale.ROOT)
                items = listOf(nameType)
            }

            // Matches branch 1 up to addFormStep. It ends with the register submit button of index
            // 0 instead of the index 3 and 4 buttons.
            9 -> (p1 as FormStepBuilder).apply {
                val accountResourceProvider = factory.accountResourceProvider
                val resourceProvider: Context = factory.context
                val dateOfBirthValidator = factory.dateOfBirthValidator

                val button: DateOfBirthBuilder = DateOfBirthBuilder().apply {
                    label = (accountResourceProvider as DefaultAccountResourceProvider).context.getString(2132017857)
                    required = true
                    validator = dateOfBirthValidator
                }
                items.add(button.build())

                val storageInfo = factory.formStorageInfo

                val genders: List<SelectorItem<FormGender>> = SixPlayTvFormFactory.GENDERS.map { gender ->
                    val genderRes = GenderEnumResourceProvider.getLabelResId(gender)
                    SelectorItem(gender, resourceProvider.getString(genderRes))
                }

                val undefinedGenderLabel = resourceProvider.getString(2132017868)

                val profileField = GenderProfileBuilder().apply {
                    label = (accountResourceProvider as DefaultAccountResourceProvider).context.getString(2132017872)
                    required = false
                    this.storageInfo = (storageInfo as FormGigyaStorageInfo).genderInfo
                    this.genders = ArrayList(genders)
                    selectedGender = undefinedGenderLabel
                }
                items.add(profileField.build())

                addFormStep(accountResourceProvider, storageInfo) {}

                addItem(FormFieldBuilder(factory, 0))
            }

            10 -> (p1 as FormButtonBuilder).apply {
                val resourceProvider: Context = (factory.registerResourceProvider as DefaultRegisterResourceProvider).context

                label = resourceProvider.getString(2132018466)
                // The label and value are separate strings from two resources on the same button,
                // which navigates to the login destination.
                value = factory.registerResourceProvider.context.getString(2132018467)
                style = FormButtonStyle.LINK
                action = NavigationAction.NavigateToScreen(RegisterFormDestination.Login)
            }

            11 -> (p1 as FormButtonBuilder).apply {
                val resourceProvider: Context = factory.context

                label = resourceProvider.getString(2132017293)
                style = FormButtonStyle.LINK
                action = NavigationAction.OpenUrl(
                    (factory.deepLinkCreator as DeepLinkCreatorImpl).offersUri().toString()
                )
            }

            // The reset-password link goes straight into items, and after it addItem receives the
            // index 5 login submit button.
            12 -> (p1 as LinearFormItemGroupBuilder).apply {
                val resetPasswordButton = FormButtonBuilder().apply {
                    label = (factory.loginResourceProvider as AndroidLoginResourceProvider).context.getString(2132018017)
                    style = FormButtonStyle.LINK
                    action = NavigationAction.NavigateToScreen(LoginFormDestination.ResetPassword)
                }
                items.add(resetPasswordButton.build())

                addItem(FormFieldBuilder(factory, 5))
            }

            else -> (p1 as FormButtonBuilder).apply {
                // The else branch sets a label and a value and navigates to the register
                // destination, mirroring index 10's link from register to login.
                val resourceProvider: Context = (factory.loginResourceProvider as AndroidLoginResourceProvider).context

                label = resourceProvider.getString(2132018018)
                value = factory.loginResourceProvider.context.getString(2132018019)
                style = FormButtonStyle.LINK
                action = NavigationAction.NavigateToScreen(LoginFormDestination.Register)
            }
        }
    }

}
