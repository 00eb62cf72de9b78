/*
 * Groups a user's subscriptions into past, current and future lists plus a free-trial flag; past
 * and hasFreeTrial map to the JSON keys passed and free_trial.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserSubscriptions(
    @Json(name = "passed")
    public val past: List<Subscription>,
    public val current: List<Subscription>,
    public val future: List<Subscription>,
    @Json(name = "free_trial")
    public val hasFreeTrial: Boolean,
)
