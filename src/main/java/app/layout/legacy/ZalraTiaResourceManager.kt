package app.layout.legacy

import com.obnomex.component.layout.domain.core.model.NoConnectivityException

/**
 * The texts of the layout screens' alerts: titles and subtitles for offline, empty, connectivity
 * and error states, and the labels of their actions.
 */
interface ZalraTiaResourceManager {
    fun getOfflineTitle(): String

    fun getEmptyTitle(): String

    fun getConnectivityTitle(): String

    fun getErrorTitle(): String

    fun getGoToDownloadsLabel(): String

    fun getRetryLabel(): String

    fun getRetryContentDescription(): String

    fun getConnectivitySubtitle(): String

    fun getConnectivityDownloadSubtitle(): String

    fun getErrorSubtitle(): String

    fun getErrorDownloadSubtitle(): String

    fun getEmptySubtitle(): String

    /** The empty bookmarks screen's title and message. */
    fun getBookmarksEmptyTitle(): String

    fun getBookmarksEmptySubtitle(): String

    /**
     * The alert of a screen that failed to load and offers no action: the connectivity texts when
     * the device is offline, the generic error texts otherwise.
     */
    fun createAlertModel(throwable: Throwable): AlertModel =
        if (throwable is NoConnectivityException) {
            AlertModel(title = getConnectivityTitle(), message = getConnectivitySubtitle())
        } else {
            AlertModel(title = getErrorTitle(), message = getErrorSubtitle())
        }
}
