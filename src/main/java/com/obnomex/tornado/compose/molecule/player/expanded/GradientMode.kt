package com.obnomex.tornado.compose.molecule.player.expanded

/**
 * How the expanded player's background gradient is drawn. The style provider picks LINEAR.
 */
enum class GradientMode {
    LINEAR,
}
