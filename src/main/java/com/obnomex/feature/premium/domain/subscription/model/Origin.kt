package com.obnomex.feature.premium.domain.subscription.model

/**
 * Where a premium subscription flow was started from, as passed in the navigation arguments.
 */
enum class Origin {
    DEEPLINK,
}
