/*
 * One class builds the app's login, registration, account and communications forms. Each form is
 * assembled by FormBuilder from one or two steps, and each step receives this factory itself along
 * with an integer argument. The registration and login forms then pass through
 * CombineProfileFieldsHelper, which merges in extra fields. The companion Toothpick factory
 * supplies all fifteen constructor parameters from a scope.
 */
package fr.m6.m6replay.sixplay.common.feature.form.data

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.utils.user.store.UserSupplier
import app.form.dsl.FormDslProvider
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.data.provider.GenderEnumResourceProvider
import com.obnomex.feature.form.domain.model.item.field.profile.FormGender
import com.obnomex.feature.communication.presentation.CommunicationsResourceProvider
import form.CompleteAccountResourcesProvider
import app.account2.FormDslEvaluator
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.feature.authentication.domain.login.LoginFormFactory as FormMarker
import com.obnomex.feature.authentication.domain.login.LoginResourceProvider
import form.domain.validator.DateOfBirthValidator
import form.domain.validator.EmailValidator
import form.domain.validator.PasswordValidator
import form3.FormBuilder
import com.obnomex.feature.form.data.AccountResourceProvider
import formdata.FormStorageInfo
import formfactory.FormFactory
import form4.Form
import com.obnomex.feature.form.domain.model.item.field.ValueField
import app.form.step.FormFieldBuilder
import app.form.step.RegisterFormStep
import newsletter.NewsletterResourceProvider
import auth.register.RegisterLegalResourceProvider
import auth.register.RegisterResourceProvider
import javax.inject.Inject
import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import com.obnomex.feature.communication.domain.CommunicationsFormFactory

class SixPlayTvFormFactory @Inject constructor(
    val context: Context,
    val deepLinkCreator: DeepLinkCreator,
    val communicationsResourceProvider: CommunicationsResourceProvider,
    val newsletterResourceProvider: NewsletterResourceProvider,
    val emailValidator: EmailValidator,
    val passwordValidator: PasswordValidator,
    val dateOfBirthValidator: DateOfBirthValidator,
    val formStorageInfo: FormStorageInfo,
    val loginResourceProvider: LoginResourceProvider,
    val registerLegalResourceProvider: RegisterLegalResourceProvider,
    val registerResourceProvider: RegisterResourceProvider,
    val completeAccountResourcesProvider: CompleteAccountResourcesProvider,
    val combineProfileFields: CombineProfileFieldsHelper,
    val accountResourceProvider: AccountResourceProvider,
    genderEnumProvider: GenderEnumResourceProvider
) : FormMarker,
    FormDslEvaluator,
    RegistrationFormFactory,
    FormFactory,
    FormDslProvider,
    CommunicationsFormFactory {

    companion object {
        // Genders
        @JvmField
        val GENDERS: List<FormGender> = listOf(
            FormGender.MALE,
            FormGender.FEMALE
        )
    }

    override fun buildForm(): Form {
        return FormBuilder().apply { addStep(FormFieldBuilder(this@SixPlayTvFormFactory, 2)) }.build()
    }

    /**
     * Returns the same form as buildForm, reached through a different interface.
     */
    override fun createForm(): Form = buildForm()

    /**
     * Same shape as buildForm, with a single field step, but a different integer argument.
     */
    override fun buildAccountForm(): Form {
        return FormBuilder().apply { addStep(FormFieldBuilder(this@SixPlayTvFormFactory, 1)) }.build()
    }

    /**
     * Registration form: a register step prefilled with the email, which may be null, followed by
     * a field step, with additionalFields merged in last.
     */
    override fun evaluate(
        email: String?,
        additionalFields: List<*>
    ): Form {
        val builder = FormBuilder()
        builder.addStep(RegisterFormStep(this, email, 1))
        builder.addStep(FormFieldBuilder(this, 9))
        val form = builder.build()
        // The cast checks only that the argument is a List and not its elements, so callers must
        // pass ValueField items.
        return combineProfileFields.combineFields(form, additionalFields as List<ValueField<*>>)
    }

    /**
     * Login form: the login step, prefilled with the user's email, with the form arguments'
     * additional fields (ARGS_ADDITIONAL_FIELDS) combined in.
     */
    override fun create(intent: Any?, userSupplier: UserSupplier): Form {
        // When there is no current user, the step receives a null email and nothing is prefilled.
        val form = FormBuilder().apply { addStep(RegisterFormStep(this@SixPlayTvFormFactory, userSupplier.user?.email, 0)) }.build()
        // A null intent yields no args fields. A non-null intent must be a Bundle, or the cast
        // throws ClassCastException.
        val argsFields = (intent as Bundle?)?.let { BundleCompat.getParcelable(it, "ARGS_ADDITIONAL_FIELDS", ArgsFields::class.java) }
        // Missing args or fields become an empty list, so the login form is still combined and
        // returned.
        return combineProfileFields.combineFields(form, argsFields?.fields.orEmpty())
    }
}
