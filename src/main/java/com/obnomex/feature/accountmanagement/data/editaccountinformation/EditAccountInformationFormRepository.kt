package com.obnomex.feature.accountmanagement.data.editaccountinformation

import Hs.o_2
import Hs.r_2
import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import editaccountinformation.EditAccountInformationFormCallable
import editaccountinformation.EditAccountInformationFormFactory
import form.FormRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * getForm ignores formConfig. Each call starts from a new EditAccountInformationFormCallable, and
 * loadFormValueFieldsUseCase then applies the stored values to it.
 */
internal class EditAccountInformationFormRepository @Inject constructor(
    editAccountInformationFormFactory: EditAccountInformationFormFactory,
    private val loadFormValueFieldsUseCase: LoadFormValueFieldsUseCase,
) : FormRepository {

    // Builds the form, then fills in its stored field values
    override fun getForm(formConfig: Any?): Single<*> =
        o_2(r_2(EditAccountInformationFormCallable())) { form ->
            loadFormValueFieldsUseCase.execute(form)
        }
}
