/*
 * Flags controlling a screen's presentation and refresh behaviour; only the numeric badge flag has
 * a default, false.
 */
package app.entity

data class ZalraTiaConfig(
    val isEmbedded: Boolean,
    val showBackButton: Boolean,
    val showTopBar: Boolean,
    val showChromecastButton: Boolean,
    val shouldRequestFocus: Boolean,
    val allowPullToRefresh: Boolean,
    val autoRefresh: Boolean,
    val numericBadgeEnabled: Boolean = false,
)
