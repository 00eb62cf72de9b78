package com.obnomex.feature.authentication.data.emailvalidationhelp

import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import app.account.emailvalidation.EmailValidationContract
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import form.FormRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier

class EmailValidationHelpFormRepositoryImpl @Inject constructor(
    @JvmField val userSupplier: UserSupplier,
    @JvmField val formFactory: EmailValidationHelpFormFactory,
) : EmailValidationContract, FormRepository {

    /**
     * The email argument is never read; the form depends only on the user's email from
     * userSupplier.user, read by EmailValidationHelpFormSupplier inside the SingleDefer block.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(email: Any?): Single<*> = SingleDefer(EmailValidationHelpFormSupplier(this) as Supplier<SingleSource<Any>>)

    /** The form, as the form screen asks for it. */
    override fun getForm(param: Any?): Single<*> = map(param)
}
