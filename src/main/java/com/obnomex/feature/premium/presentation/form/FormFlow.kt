/*
 * Lists form flows. Moshi reads and writes each constant by its @Json name, while alias holds a
 * separate string, so REGISTRATION is "register" in JSON but has the alias "registration".
 */
package com.obnomex.feature.premium.presentation.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormFlow(val alias: String) {

    @Json(name = "register")
    REGISTRATION("registration"),

    @Json(name = "account_information")
    ACCOUNT_INFORMATION("account_information"),

    @Json(name = "communication")
    COMMUNICATION("communication"),

    @Json(name = "offers")
    OFFERS("offers"),

    @Json(name = "change_offer")
    OFFER_CHANGE("offer_change")
}
