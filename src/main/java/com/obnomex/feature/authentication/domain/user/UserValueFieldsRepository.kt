package com.obnomex.feature.authentication.domain.user

import io.reactivex.rxjava3.core.Completable

/**
 * Fills and saves the user fields of a form.
 */
interface UserValueFieldsRepository {
    fun saveFields(fields: ArrayList<*>): Completable

    fun updateFields(fromScreen: String, valueFields: List<*>): Completable
}
