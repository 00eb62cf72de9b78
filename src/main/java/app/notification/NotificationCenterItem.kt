/*
 * Carries one notification-center entry for the NotificationItem contract. The stable id is simply
 * the id. The secondary action defaults to a Dismiss action unless another action, or null, is
 * given.
 */
package app.notification

import android.os.Parcelable
import app.core2.NotificationItem
import app.tornado2.ActionItem

data class NotificationCenterItem(
    val id: String,
    val dateSent: Long,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val deepLink: String?,
    val primaryAction: ActionItem?,
    val secondaryAction: ActionItem? = ActionItem.Dismiss(2132018155),
) : NotificationItem {
    override val stableId: String get() = id

    /**
     * Always null, so no analytics parcelable goes with these items.
     */
    override val analyticsParcelable: Parcelable?
        get() = null
}
