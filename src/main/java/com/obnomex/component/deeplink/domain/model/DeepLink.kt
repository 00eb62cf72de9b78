package com.obnomex.component.deeplink.domain.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Gathers information about a deep link
 *
 * @param originalUri the uri of the deepLink
 */
@Parcelize
data class DeepLink(
    val uri: Uri,
    val originalUri: Uri,
    val destination: DeepLinkDestination
) : Parcelable
