/*
 * FormRepository that yields the change e-mail form from ChangeEmailFormFactory and ignores the
 * param argument.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import changeemail.ChangeEmailFormFactory
import form4.Form
import form.FormRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import com.obnomex.utils.user.store.UserSupplier

internal class ChangeEmailFormRepository @Inject constructor(
    private val changeEmailFormFactory: ChangeEmailFormFactory,
    private val userSupplier: UserSupplier,
) : FormRepository {

    override fun getForm(param: Any?): Single<Form> = Single.fromCallable {
        // Runs at subscription, not when getForm is called. A missing user passes a null e-mail,
        // which the String? parameter accepts.
        changeEmailFormFactory.create(userSupplier.user?.email)
    }
}
