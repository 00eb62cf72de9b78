/*
 * Supplies the change password form as a Single that calls ChangePasswordFormFactory.create() only
 * when subscribed.
 */
package com.obnomex.feature.accountmanagement.data.changepassword

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import changepassword.ChangePasswordFormFactory
import form.FormRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ChangePasswordFormRepository @Inject constructor(
    private val changePasswordFormFactory: ChangePasswordFormFactory,
) : FormRepository {

    /**
     * Each subscription builds a new form, and an exception thrown by create() reaches the
     * subscriber as onError.
     */
    override fun getForm(formConfig: Any?): Single<*> = SingleFromCallable {
        changePasswordFormFactory.create()
    }
}
