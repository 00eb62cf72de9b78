package com.obnomex.tornado.compose.molecule.seekbar

/**
 * The layout ids of the player seek bar's two children: the storyboard preview above and the
 * slider. SeekBarLayoutPolicy finds each child by its id.
 */
internal enum class PlayerSeekBarComponents {
    STORYBOARD,
    SEEKBAR,
}
