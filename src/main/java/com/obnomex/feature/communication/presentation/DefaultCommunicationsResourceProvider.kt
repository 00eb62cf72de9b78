/*
 * Exposes the injected Android Context, which the view model uses to read its error message
 * string.
 */
package com.obnomex.feature.communication.presentation

import android.content.Context
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class DefaultCommunicationsResourceProvider @Inject constructor(
    val context: Context,
    config: Config
) : CommunicationsResourceProvider {
}
