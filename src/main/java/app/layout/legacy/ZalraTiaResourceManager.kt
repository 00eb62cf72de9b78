package app.layout.legacy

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
}
