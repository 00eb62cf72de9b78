/*
 * Saves field values for a named screen through the repository, passing the screen name and the
 * list on together.
 */
package com.obnomex.feature.form.domain.usecase

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import app.mapping.EventReporter
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SaveFieldsUseCase @Inject constructor(private val valueFieldsRepository: EventReporter) {

    fun saveFields(fromScreen: String, fields: List<*>): Completable =
        if (fields.isEmpty()) {
            // Nothing to save: return an already completed result
            CompletableEmpty.INSTANCE
        } else {
            // Only a nonempty list reaches the repository, which receives the list unchanged.
            valueFieldsRepository.saveValueFields(fromScreen, fields)
        }
}
