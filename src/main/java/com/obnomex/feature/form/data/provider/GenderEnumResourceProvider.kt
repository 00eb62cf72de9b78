/*
 * Maps a FormGender to a string resource id through a companion function, so callers can look up a
 * label without an injected instance.
 */
package com.obnomex.feature.form.data.provider

import androidx.annotation.StringRes
import com.obnomex.feature.form.domain.model.item.field.profile.FormGender
import form.mapping.GenderResourceContract
import javax.inject.Inject

class GenderEnumResourceProvider @Inject constructor() : GenderResourceContract {

    companion object {
        // String resource id of the label for each gender
        @StringRes
        fun getLabelResId(gender: FormGender?): Int {
            // A null gender, or any value without its own branch, falls through to the last id.
            return when (gender) {
                FormGender.MALE -> 2132017869
                FormGender.FEMALE -> 2132017870
                FormGender.UNKNOWN -> 2132017871
                else -> 2132017868
            }
        }
    }
}
