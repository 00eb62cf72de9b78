package app.layout.legacy

import com.obnomex.tornado.drawable.IconRef

/**
 * What an alert screen shows: title, message and extra details, two icons, a background image key,
 * and a primary and a secondary button (label, click action, icon as a resource id or a named icon,
 * content description). A resource id of 0 means none.
 */
data class AlertModel(
    val title: String? = null,
    val message: String? = null,
    val extraDetails: String? = null,
    val primaryIcon: IconRef? = null,
    val secondaryIcon: IconRef? = null,
    val backgroundImageUri: String? = null,
    val primaryLabel: String? = null,
    val primaryClickListener: (() -> Unit)? = null,
    val primaryIconResId: Int = 0,
    val primaryIconName: String? = null,
    val primaryContentDescription: String? = null,
    val secondaryLabel: String? = null,
    val secondaryClickListener: (() -> Unit)? = null,
    val secondaryIconResId: Int = 0,
    val secondaryIconName: String? = null,
    val secondaryContentDescription: String? = null,
)
