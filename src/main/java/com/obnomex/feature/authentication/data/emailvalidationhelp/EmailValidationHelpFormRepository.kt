/*
 * Builds an email-validation help form from the current user's first name, last name, email and
 * id, and hands it back as a Single, so the form is created when a subscriber arrives.
 */
package com.obnomex.feature.authentication.data.emailvalidationhelp

import com.obnomex.utils.user.store.UserSupplier
import form.EmailValidationHelpFormSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import javax.inject.Inject

class EmailValidationHelpFormRepository @Inject constructor(
    private val userSupplier: UserSupplier,
    private val emailValidationHelpFormFactory: EmailValidationHelpFormFactory
) : EmailValidationHelpFormSource {

    /**
     * The lambda runs again on each subscription, so the user is read fresh every time. A null
     * user, or any null field, becomes an empty string and does not cause an error.
     */
    override fun getForm(param: Unit): Single<EmailValidationHelpForm> = Single.create { emitter: SingleEmitter<EmailValidationHelpForm> ->
        val user = userSupplier.user

        val form = emailValidationHelpFormFactory.createForm(
            userFirstname = user?.firstName.orEmpty(),
            userLastname = user?.lastName.orEmpty(),
            userEmail = user?.email.orEmpty(),
            userId = user?.id.orEmpty()
        )
        emitter.onSuccess(form)
    }
}
