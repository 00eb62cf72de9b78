package com.obnomex.tornado.util

/**
 * The colour scheme a block's views are themed with; [DEFAULT] when the block sets none.
 */
enum class ColorScheme {
    DEFAULT,
    LIGHT,
    DARK,
}
