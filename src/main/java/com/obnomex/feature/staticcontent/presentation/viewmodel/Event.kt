/*
 * Sealed event type whose single case carries a URI and a deep-link-support flag.
 */
package com.obnomex.feature.staticcontent.presentation.viewmodel

import android.net.Uri

sealed class Event {
    data class LaunchUri(val uri: Uri, val isDeeplinkSupported: Boolean) : Event()
}
