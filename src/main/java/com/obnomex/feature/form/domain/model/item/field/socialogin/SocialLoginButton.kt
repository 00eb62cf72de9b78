/*
 * Form field for a social login button, built from its title, provider and action.
 */
package com.obnomex.feature.form.domain.model.item.field.socialogin

import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.item.field.Field
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SocialLoginButton(
    val title: String,
    val provider: SocialProvider,
    val action: FormAction
) : Field {
    /**
     * A body property, so equals, the parcel and the JSON adapter all leave it out; it starts
     * null.
     */
    @Transient
    var cache: (() -> Unit)? = null
}
