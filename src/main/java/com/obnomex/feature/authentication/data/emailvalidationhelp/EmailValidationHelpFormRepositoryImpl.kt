package com.obnomex.feature.authentication.data.emailvalidationhelp

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import com.obnomex.feature.form.domain.model.Form
import form4.Form
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class EmailValidationHelpFormRepositoryImpl @Inject constructor(
    private val userSupplier: UserSupplier,
    private val emailValidationHelpFormFactory: EmailValidationHelpFormFactory,
) : EmailValidationHelpFormRepository {

    /**
     * The email argument is never read; the form depends only on the user from userSupplier.get(),
     * fetched inside the SingleDefer block.
     */
    override fun buildForm(email: Any?): Single<Form> = SingleDefer {
        emailValidationHelpFormFactory.create(userSupplier.get())
    }
}
