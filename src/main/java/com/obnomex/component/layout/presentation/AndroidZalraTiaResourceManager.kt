/*
 * Reads the layout component's user-facing texts from Android string resources through the
 * injected Context. The methods marked override implement ZalraTiaResourceManager. The others are
 * public getters that can be called only through this concrete class. Every getter looks up its
 * string on each call, so it returns the text for the Context's current configuration, such as its
 * locale.
 */
package com.obnomex.component.layout.presentation

import android.content.Context
import app.layout.legacy.ZalraTiaResourceManager
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import javax.inject.Inject

/**
 * Only getFormattedCountLabel reads layoutConfig; every other getter uses the Context alone.
 */
class AndroidZalraTiaResourceManager @Inject constructor(
    private val context: Context,
    private val layoutConfig: LayoutConfig
) : ZalraTiaResourceManager {

    /**
     * Part of ZalraTiaResourceManager; getTryAgainLabel below reads a different resource, so the
     * two texts can differ.
     */
    override fun getRetryLabel(): String = context.getString(R.string.component_layout_label_retry)

    fun getCloseLabel(): String = context.getString(R.string.component_layout_label_close)

    fun getLoadingLabel(): String = context.getString(R.string.component_layout_label_loading)

    fun getEmptyLabel(): String = context.getString(R.string.component_layout_label_empty)

    /**
     * Despite its name, this reads the cancel label resource.
     */
    fun getDismissLabel(): String = context.getString(R.string.component_layout_label_cancel)

    fun getNextLabel(): String = context.getString(R.string.component_layout_label_next)

    /**
     * The only formatted string: layoutConfig.label fills the resource's format argument, so the
     * resource must take exactly one argument that matches that value.
     */
    fun getFormattedCountLabel(): String = context.getString(R.string.component_layout_label_count, layoutConfig.label)

    fun getOfflineLabel(): String = context.getString(R.string.component_layout_label_offline)

    fun getSeeAllLabel(): String = context.getString(R.string.component_layout_label_see_all)

    fun getTryAgainLabel(): String = context.getString(R.string.component_layout_label_try_again)

    fun getPreviousLabel(): String = context.getString(R.string.component_layout_label_previous)

    fun getSearchLabel(): String = context.getString(R.string.component_layout_label_search)

    /**
     * From here down, the getters implement ZalraTiaResourceManager, giving titles and subtitles
     * for the offline, empty, connectivity, error and bookmark states.
     */
    override fun getOfflineTitle(): String = context.getString(R.string.component_layout_offline_title)

    override fun getEmptyTitle(): String = context.getString(R.string.component_layout_empty_title)

    override fun getConnectivityTitle(): String = context.getString(R.string.component_layout_connectivity_title)

    override fun getErrorTitle(): String = context.getString(R.string.component_layout_error_title)

    override fun getGoToDownloadsLabel(): String = context.getString(R.string.component_layout_go_to_downloads_label)

    override fun getRetryContentDescription(): String = context.getString(R.string.component_layout_retry_content_description)

    override fun getConnectivitySubtitle(): String = context.getString(R.string.component_layout_connectivity_subtitle)

    /**
     * The download variants of the connectivity and error subtitles read their own resources,
     * separate from the plain subtitles.
     */
    override fun getConnectivityDownloadSubtitle(): String = context.getString(R.string.component_layout_connectivity_download_subtitle)

    override fun getErrorSubtitle(): String = context.getString(R.string.component_layout_error_subtitle)

    override fun getErrorDownloadSubtitle(): String = context.getString(R.string.component_layout_error_download_subtitle)

    override fun getEmptySubtitle(): String = context.getString(R.string.component_layout_empty_subtitle)

    override fun getBookmarksEmptyTitle(): String = context.getString(R.string.component_layout_bookmarks_empty_title)

    override fun getBookmarksEmptySubtitle(): String = context.getString(R.string.component_layout_bookmarks_empty_subtitle)
}
