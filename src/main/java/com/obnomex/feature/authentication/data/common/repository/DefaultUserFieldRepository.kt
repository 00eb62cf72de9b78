/*
 * Fills form user fields from the user store and treats saving as a no-op.
 */
package com.obnomex.feature.authentication.data.common.repository

import com.obnomex.feature.form.domain.model.item.field.user.UserField
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import com.obnomex.feature.authentication.domain.user.UserValueFieldsRepository
import com.obnomex.utils.user.store.UserSupplier

class DefaultUserFieldRepository @Inject constructor(
    private val userSupplier: UserSupplier
) : UserValueFieldsRepository {

    /**
     * Only UserField items are passed on. An empty result completes without touching userSupplier,
     * and applyAccount runs only when the Completable is subscribed.
     */
    override fun fillValueFields(fields: ArrayList<*>): Completable {
        val userField = fields.filterIsInstance<UserField<*>>()
        if (userField.isEmpty()) return Completable.complete()
        return Completable.fromAction {
            userSupplier.applyAccount(userField)
        }
    }

    /**
     * Nothing is written and nothing is tagged, whatever the input.
     */
    override fun saveValueFields(fromScreen: String, valueFields: List<*>): Completable {
        return Completable.complete()
    }
}
