/*
 * Closed set of action item kinds, so a when over ActionItem can cover every case without an else
 * branch.
 */
package app.tornado2

import android.graphics.drawable.Drawable

sealed class ActionItem {
    data class Bookmark(val isBookmarked: Boolean, val bookmarkId: String = "") : ActionItem()

    data class Dismiss(val textRes: Int) : ActionItem()

    /**
     * Pairs a download state with accessibility text; the status text and id are optional.
     */
    data class Download(
        val state: DownloadState,
        val contentDescription: String,
        val statusText: String?,
        val id: String? = null
    ) : ActionItem()

    data class Simple(val text: String?, val drawable: Drawable?, val contentDescription: String?) : ActionItem()

    data class SocialSharing(val url: String) : ActionItem()
}
