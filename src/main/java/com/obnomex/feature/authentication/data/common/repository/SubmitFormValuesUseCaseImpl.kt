package com.obnomex.feature.authentication.data.common.repository

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import javax.inject.Inject
import form.domain.usecase.SubmitFormValuesUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Maybe

/**
 * Implements SubmitFormValuesUseCase, with field saving and throwable mapping injected through the
 * constructor.
 */
class SubmitFormValuesUseCaseImpl @Inject constructor(
    private val saveFieldsUseCase: SaveFieldsUseCase,
    private val throwableMapper: ThrowableMapper,
) : SubmitFormValuesUseCase {

    /**
     * An empty list submits nothing and gives no state. Otherwise the fields are saved and the
     * submission succeeds; a failure becomes the form error the mapper makes of it.
     */
    override fun submit(screen: String, values: List<*>): Maybe<FormSubmitState> =
        if (values.isEmpty()) {
            Maybe.empty()
        } else {
            saveFieldsUseCase.saveFields(screen, values)
                .toSingleDefault<FormSubmitState>(FormSubmitState.Success())
                .onErrorReturn { throwableMapper.mapToFormError(it, values) }
                .toMaybe()
        }
}
