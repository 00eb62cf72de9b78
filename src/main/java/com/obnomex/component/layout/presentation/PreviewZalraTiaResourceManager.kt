/*
 * Implements ZalraTiaResourceManager with fixed English placeholder texts instead of looked-up
 * resources, so code such as LegacyAlertModelFactory can build alerts with no resource access. All
 * titles share one constant, all subtitles another, and the downloads label a third.
 */
package com.obnomex.component.layout.presentation

import javax.inject.Inject
import app.layout.legacy.ZalraTiaResourceManager

class PreviewZalraTiaResourceManager @Inject constructor() : ZalraTiaResourceManager {

    override fun getOfflineTitle(): String = LOREM_IPSUM

    override fun getEmptyTitle(): String = LOREM_IPSUM

    override fun getConnectivityTitle(): String = LOREM_IPSUM

    override fun getErrorTitle(): String = LOREM_IPSUM

    override fun getGoToDownloadsLabel(): String = LOREM_IPSUM_ACTION

    /**
     * The retry label and its content description are the only inline literals rather than
     * companion constants.
     */
    override fun getRetryLabel(): String = "Retry"

    override fun getRetryContentDescription(): String = "Retry CD"

    override fun getConnectivitySubtitle(): String = LOREM_IPSUM_BODY

    override fun getConnectivityDownloadSubtitle(): String = LOREM_IPSUM_BODY

    override fun getErrorSubtitle(): String = LOREM_IPSUM_BODY

    override fun getErrorDownloadSubtitle(): String = LOREM_IPSUM_BODY

    override fun getEmptySubtitle(): String = LOREM_IPSUM_BODY

    override fun getBookmarksEmptyTitle(): String = LOREM_IPSUM

    override fun getBookmarksEmptySubtitle(): String = LOREM_IPSUM_BODY


    /**
     * Private, so these placeholders stay inside this class.
     */
    private companion object {
        const val LOREM_IPSUM_BODY = "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
        const val LOREM_IPSUM = "Lorem Ipsum title"
        const val LOREM_IPSUM_ACTION = "Lorem ipsum Action"
    }

}
