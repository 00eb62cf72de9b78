package com.obnomex.component.account.domain.profile

import com.obnomex.feature.form.domain.model.item.field.profile.FormProfileStore
import profile.Profile

/**
 * Maps form profile stores to [ProfileStore] values.
 */
class ProfileStoreMapper(val profile: Profile) {

    companion object {
        /**
         * Converts a [FormProfileStore] to the matching [ProfileStore].
         */
        fun toProfileStore(store: FormProfileStore) = when (store) {
            // Exhaustive when with no else branch: a new FormProfileStore value won't compile
            // until it gets a mapping here.
            FormProfileStore.DATA -> ProfileStore.DATA
            FormProfileStore.PROFILE -> ProfileStore.PROFILE
        }
    }
}
