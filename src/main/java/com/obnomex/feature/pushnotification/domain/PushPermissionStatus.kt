package com.obnomex.feature.pushnotification.domain

/**
 * The user's choice about push notifications, as stored by name.
 */
enum class PushPermissionStatus {
    SUBSCRIBED,
    UNSUBSCRIBED,
    OPT_IN,
}
