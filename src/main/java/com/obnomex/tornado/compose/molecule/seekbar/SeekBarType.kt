package com.obnomex.tornado.compose.molecule.seekbar

/**
 * How the player seek bar is drawn: for a replay, or for a live stream.
 */
enum class SeekBarType {
    Default,
    Live,
}
