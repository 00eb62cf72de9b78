package com.obnomex.feature.authentication.data.emailvalidationhelp

import Hs.e_2
import com.obnomex.feature.authentication.domain.emailvalidation.EmailValidationHelpFormRepository
import com.obnomex.feature.form.domain.model.Form
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class EmailValidationHelpFormRepositoryImpl @Inject constructor(
    private val userSupplier: UserSupplier,
    private val emailValidationHelpFormFactory: EmailValidationHelpFormFactory,
) : EmailValidationHelpFormRepository {

    /**
     * The email argument is never read; the form depends only on the user from userSupplier.get(),
     * fetched inside the e_2 block.
     */
    override fun buildForm(email: Any?): Single<Form> = e_2 {
        emailValidationHelpFormFactory.create(userSupplier.get())
    }
}
