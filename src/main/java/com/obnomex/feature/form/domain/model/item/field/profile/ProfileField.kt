/*
 * Base for form fields backed by the account profile, which load and save their value through a
 * ProfileStoreMapper under a store and key.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.obnomex.component.account.domain.profile.ProfileStoreMapper
import com.obnomex.feature.form.domain.model.item.field.ValueField

sealed class ProfileField<T> : ValueField<T> {
    /**
     * Final, so every subclass reports validity only through isValidValue on its current value.
     */
    final override val isValid: Boolean
        get() = isValidValue(value)

    abstract val storage: StorageInfo
    abstract fun readValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String): Any?
    abstract fun writeValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String, value: Any)
}
