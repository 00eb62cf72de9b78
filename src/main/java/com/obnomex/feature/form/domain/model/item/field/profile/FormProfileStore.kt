/*
 * Names the two profile stores, matched in JSON as "profile" and "data".
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormProfileStore {
    @Json(name = "profile") PROFILE,
    @Json(name = "data") DATA
}
