package com.obnomex.feature.authentication.domain.common.analytics

import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField

/**
 * Reports the updates of the user's profile fields made from a screen.
 */
interface ProfileFieldsTaggingPlan {
    fun reportFieldsUpdated(fromScreen: String, fields: List<ProfileField<*>>)

    fun reportFieldsUpdateError(fromScreen: String, fields: List<ProfileField<*>>, throwable: Throwable)
}
