package com.obnomex.component.deeplink.domain.creator

import android.net.Uri
import androidx.core.net.toUri
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink2.DeepLinkConfig
import javax.inject.Inject

class DeepLinkCreatorImpl @Inject constructor(
    val resourceProvider: DeepLinkResourceProvider,
    private val deeplinkConfig: DeepLinkConfig,
    val config: Config
) : DeepLinkCreator {

    /**
     * Read on every access rather than stored, so it follows the current DeepLinkConfig; first()
     * throws if schemes is empty.
     */
    val scheme get() = deeplinkConfig.schemes.first()

    override fun homeUri(): Uri =
        "$scheme://${resourceProvider.homePath}".toUri()

    override fun buildSectionUri(
        section: String,
        type: String,
        id: String
    ): Uri =
        ("$scheme://${resourceProvider.sectionPath}/" +
            "$section/${resourceProvider.typePath}/$type/${resourceProvider.idPath}/$id")
            .toUri()

    /**
     * A null contentId uses the separate defaultContentPath instead of building a content path
     * with an empty id.
     */
    override fun buildContentUri(contentId: String?): Uri =
        if (contentId != null) {
            "$scheme://${resourceProvider.contentPath}/$contentId".toUri()
        }
        else {
            "$scheme://${resourceProvider.defaultContentPath}".toUri()
        }

    override fun offersUri(): Uri =
        "$scheme://${resourceProvider.offersPath}".toUri()

    override fun loginUri(): Uri =
        "$scheme://${resourceProvider.loginPath}".toUri()

    override fun logoutUri(): Uri =
        "$scheme://${resourceProvider.logoutPath}".toUri()

    override fun helpUri(): Uri =
        "$scheme://${resourceProvider.helpPath}".toUri()

    override fun searchUri(): Uri =
        "$scheme://${resourceProvider.searchPath}".toUri()

    /** The account consent screen, the link the consent policy text carries. */
    fun createIxviZoDeepLink(): Uri =
        "$scheme://${resourceProvider.consentPath}".toUri()
}
