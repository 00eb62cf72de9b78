package com.obnomex.feature.authentication.data.emailvalidationhelp

import Hs.e_2
import com.obnomex.feature.form.domain.model.Form
import form4.Form
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import us.s_2

class EmailValidationHelpFormRepositoryImpl @Inject constructor(
    private val userSupplier: UserSupplier,
    private val emailValidationHelpFormFactory: EmailValidationHelpFormFactory,
) : EmailValidationHelpFormRepository {

    /**
     * The email argument is never read; the form depends only on the user from userSupplier.get(),
     * fetched inside the e_2 block.
     */
    override fun buildForm(email: Any?): s_2<Form> = e_2 {
        emailValidationHelpFormFactory.create(userSupplier.get())
    }
}
