package com.obnomex.tornado.tv.util

/**
 * The kind of frame a view shows while it has focus: an outline or a filled shape, with square or
 * rounded corners. A card's theme picks one by its index (TvCardViewHolder reads it from the
 * focus theme, 3 when unset), so the order of the entries is part of the theme's values.
 */
enum class FocusBackground(val filled: Boolean, val rounded: Boolean) {
    OUTLINE(false, false),
    FILLED(true, false),
    OUTLINE_ROUNDED(false, true),
    FILLED_ROUNDED(true, true)
}
