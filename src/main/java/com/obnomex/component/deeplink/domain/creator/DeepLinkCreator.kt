package com.obnomex.component.deeplink.domain.creator

import android.net.Uri

/**
 * Builds the app's own deep links (with the app's URI scheme) to its screens.
 */
interface DeepLinkCreator {
    fun homeUri(): Uri

    /** The layout page of the entity [type] and [id] in [section]. */
    fun buildSectionUri(section: String, type: String, id: String): Uri

    /** The content [contentId], or the default content page when it is null. */
    fun buildContentUri(contentId: String?): Uri

    fun offersUri(): Uri

    fun loginUri(): Uri

    fun logoutUri(): Uri

    fun helpUri(): Uri

    fun searchUri(): Uri
}
