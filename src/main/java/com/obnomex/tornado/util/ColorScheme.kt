package com.obnomex.tornado.util

/**
 * The colour scheme a block's views are themed with; [SYSTEM] (the device's light or dark mode)
 * when the block sets none.
 */
enum class ColorScheme {
    SYSTEM,
    LIGHT,
    DARK,
}
