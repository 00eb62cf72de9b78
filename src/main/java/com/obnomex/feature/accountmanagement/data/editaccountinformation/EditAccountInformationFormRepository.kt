/*
 * Supplies the edit account information form as a Single that first obtains the form, then runs a
 * value-loading step on it, and only then emits that same form object.
 */
package com.obnomex.feature.accountmanagement.data.editaccountinformation

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import editaccountinformation.EditAccountInformationFormCallable
import com.obnomex.feature.accountmanagement.data.editaccountinformation.EditAccountInformationFormFactory
import form.FormRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * On subscription, getForm runs EditAccountInformationFormCallable over the factory;
 * toSingleDefault emits the same form once loadValueFields completes, and an error from either
 * step ends the Single with that error.
 */
internal class EditAccountInformationFormRepository @Inject constructor(
    private val editAccountInformationFormFactory: EditAccountInformationFormFactory,
    private val loadFormValueFieldsUseCase: LoadFormValueFieldsUseCase,
) : FormRepository {

    // Builds the form, then fills in its stored field values
    override fun getForm(formConfig: Any?): Single<*> =
        SingleFlatMap(SingleFromCallable(EditAccountInformationFormCallable(editAccountInformationFormFactory))) { form ->
            loadFormValueFieldsUseCase.loadValueFields(form).toSingleDefault(form)
        }
}
