package com.obnomex.feature.authentication.data.emailvalidationhelp

import authentication.emailvalidation.EmailValidationFormStep
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import form3.FormBuilder
import form4.Form
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * The email validation help form of the logged user (the holder app.form.FormSupplier's default
 * branch): one step built for the user's email, or UserNotLoggedException when there is none.
 */
class EmailValidationHelpFormSupplier(
    private val repository: EmailValidationHelpFormRepositoryImpl,
) : Supplier<SingleSource<Form>> {

    override fun get(): SingleSource<Form> {
        val user = repository.userSupplier.user
        // A missing user and a user without an email both lead to the not-logged branch.
        val email = user?.email
        return if (email != null) {
            val formFactory = repository.formFactory as DefaultEmailValidationHelpFormFactory
            val builder = FormBuilder()
            // The form has one step, built for this email.
            builder.addStep(EmailValidationFormStep(formFactory, email, 0))
            Single.just(builder.build())
        } else {
            Single.error(UserNotLoggedException)
        }
    }
}
