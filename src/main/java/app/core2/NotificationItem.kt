package app.core2

import android.os.Parcelable

/**
 * A layout item as seen by the notification and tracking code: its id and its analytics, in a
 * Parcelable form.
 */
interface NotificationItem {
    val analyticsParcelable: Parcelable?
    val stableId: String?
}
