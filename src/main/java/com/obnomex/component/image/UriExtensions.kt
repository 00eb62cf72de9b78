package com.obnomex.component.image

import android.net.Uri

/**
 * Retrieves the segment right before the segment containing exactly "raw".
 */
internal fun Uri.getSegmentBeforeRaw(): String? {
    val pathSegments = pathSegments ?: return null
    // takeIf rejects -1 (no "raw" segment) and 0 ("raw" first, nothing before it). Example:
    // "/img/abc/raw" gives segments [img, abc, raw], so index 2 returns "abc".
    val index = pathSegments.indexOfFirst { it == "raw" }.takeIf { index -> index > 0 } ?: return null
    return pathSegments[index - 1]
}
