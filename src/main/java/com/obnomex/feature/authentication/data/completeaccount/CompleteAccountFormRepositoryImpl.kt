/*
 * Supplies the complete-account form. Both interface entry points ignore their argument, build a
 * new form, and wait for its stored field values to load before emitting it.
 */
package com.obnomex.feature.authentication.data.completeaccount

import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import form.FormApi
import form.FormRepository
import formfactory.FormFactory
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CompleteAccountFormRepositoryImpl @Inject constructor(
    private val completeAccountFormFactory: FormFactory,
    private val loadFormValueFieldsUseCase: LoadFormValueFieldsUseCase,
) : FormApi, FormRepository {

    override fun map(param: Any?): Single<*> = buildCompleteAccountForm()

    override fun getForm(param: Any?): Single<*> = map(param)

    /**
     * Deferred so buildAccountForm runs on each subscription and a throw becomes an error signal;
     * a failed value load fails the Single.
     */
    fun buildCompleteAccountForm() = Single.defer { Single.just(completeAccountFormFactory.buildAccountForm()) }
        .flatMap { form -> loadFormValueFieldsUseCase.loadValueFields(form).toSingleDefault(form) }
}
