package com.obnomex.feature.form.domain.model.item.field.socialogin

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A social login provider offered by a form.
 */
@Parcelize
/**
 * [key] is the provider name Gigya uses (login calls, loginProviders lists).
 */
enum class SocialProvider(val key: String) : Parcelable {
    @Json(name = "google") GOOGLE("google"),
    @Json(name = "facebook") FACEBOOK("facebook"),
    @Json(name = "apple") APPLE("apple"),
    @Json(name = "amazon") AMAZON("amazon"),
    ;

    /**
     * The provider's name as the login services spell it, the same as its JSON name.
     */
    val key: String
        get() = name.lowercase()
}
