package com.obnomex.feature.form.domain.usecase

import form.FormRepository
import javax.inject.Inject

/**
 * Receives its repository through constructor injection, via GetFormUseCase__Factory.
 */
class GetFormUseCase @Inject constructor(private val formRepository: FormRepository)
