package com.obnomex.feature.authentication.data.common.repository

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import javax.inject.Inject
import form.domain.usecase.SubmitFormValuesUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper

/**
 * Implements SubmitFormValuesUseCase, with field saving and throwable mapping injected through the
 * constructor.
 */
class SubmitFormValuesUseCaseImpl @Inject constructor(
    private val saveFieldsUseCase: SaveFieldsUseCase,
    private val throwableMapper: ThrowableMapper,
) : SubmitFormValuesUseCase
