/*
 * Builds the communications form and loads its value fields before handing the form on as a
 * Single. getForm delegates to map, so both entry points ignore their argument and produce the
 * form the same way.
 */
package com.obnomex.feature.communication.data

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import com.obnomex.feature.communication.domain.CommunicationsFormFactory
import app.form.dsl.FormDslContract as CommunicationsFormRepository
import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import form.FormRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class CommunicationsFormRepositoryImpl @Inject constructor(
    private val communicationsFormFactory: CommunicationsFormFactory,
    private val loadFormValueFieldsUseCase: LoadFormValueFieldsUseCase
) : CommunicationsFormRepository, FormRepository {
    /**
     * The factory call is deferred until subscription. toSingleDefault turns the completion of
     * loadValueFields into an emission of that same form, so subscribers receive it only after its
     * values are loaded, and any load error reaches them instead.
     */
    override fun map(value: Any?): Single<*> =
        SingleFlatMap(
            SingleFromCallable { communicationsFormFactory.createForm() },
            { form -> loadFormValueFieldsUseCase.loadValueFields(form).toSingleDefault(form) }
        )

    /** The communications screen's form, as its FormFragment asks its repository for it. */
    override fun getForm(param: Any?): Single<*> = map(param)
}
