package com.obnomex.feature.form.domain.usecase

import form.FormRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Receives its repository through constructor injection, via GetFormUseCase__Factory.
 */
class GetFormUseCase @Inject constructor(private val formRepository: FormRepository) {
    /** The form of the screen's repository for these parameters. */
    fun getForm(params: Any?): Single<*> = formRepository.getForm(params)
}
