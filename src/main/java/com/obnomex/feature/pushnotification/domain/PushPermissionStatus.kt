package com.obnomex.feature.pushnotification.domain

/**
 * The user's choice about push notifications, as stored by name.
 */
enum class PushPermissionStatus {
    SUBSCRIBED,
    UNSUBSCRIBED,
    OPT_IN,
}

/**
 * The on/off state the tagging plan is told: only UNSUBSCRIBED is off, SUBSCRIBED and OPT_IN are
 * both on (so a change between those two is not reported again).
 */
fun PushPermissionStatus.toTechnicalName(): Boolean = this != PushPermissionStatus.UNSUBSCRIBED
