package com.obnomex.tornado.compose.atom

/**
 * Which way a divider runs: a horizontal one spans the width, a vertical one the height.
 */
enum class DividerOrientation {
    HORIZONTAL,
    VERTICAL,
}
