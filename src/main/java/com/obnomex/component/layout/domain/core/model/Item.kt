package com.obnomex.component.layout.domain.core.model

import android.os.Parcelable
import app.core2.NotificationItem

sealed class Item : Parcelable, NotificationItem {

    /**
     * A contextual action associated to the [Item].
     *
     * Can be `null`.
     */
    abstract val action: Action?

    /**
     * Used for analytics
     *
     * Can be `null`.
     */
    abstract val analytics: Bag?

    /**
     * Identifier for this Item
     */
    abstract val id: String

    /**
     * Final, so every subtype exposes its analytics as parcelableAnalytics and its id as
     * notificationId.
     */
    final override val analyticsParcelable: Parcelable?
        get() = analytics

    final override val stableId: String?
        get() = id
}
