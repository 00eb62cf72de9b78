/*
 * Supplies image-server settings to the image component: fixed WebP format and high optimization,
 * a label taken from a string resource, and a server URI read from Config under "imageBaseUrl".
 */
package com.obnomex.component.image.config

import android.content.Context
import android.net.Uri
import com.obnomex.component.image.Format
import com.obnomex.component.image.OptimizationLevel
import com.obnomex.component.image.R
import com.obnomex.component.config.domain.Config
import imageconfig.ImageServerConfig
import javax.inject.Inject

class DefaultImageUriConfig @Inject constructor(
    context: Context,
    private val config: Config,
) : ImageServerConfig {
    private val fallbackName = context.getString(R.string.image_service_uri_fallback_label)
    override val format: Format? = Format.WEBP
    /**
     * Because this is a getter, Config is queried and parsed again on every read rather than once
     * at construction.
     */
    override val uri: Uri get() = Uri.parse(config.getString("imageBaseUrl"))
    override val optimize: OptimizationLevel = OptimizationLevel.HIGH
    override val label: String = fallbackName
}
