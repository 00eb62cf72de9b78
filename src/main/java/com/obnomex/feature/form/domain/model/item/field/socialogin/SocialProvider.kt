package com.obnomex.feature.form.domain.model.item.field.socialogin

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A social login provider offered by a form.
 */
@Parcelize
enum class SocialProvider : Parcelable {
    @Json(name = "google") GOOGLE,
    @Json(name = "facebook") FACEBOOK,
    @Json(name = "apple") APPLE,
    @Json(name = "amazon") AMAZON,
    ;

    /**
     * The provider's name as Gigya and the login services spell it (login calls, loginProviders lists),
     * the same as its JSON name.
     */
    val key: String
        get() = name.lowercase()
}
