package com.obnomex.shared.common.provider

/**
 * Tells the orientation of the device screen.
 */
interface OrientationProvider {
    val orientation: Orientation

    enum class Orientation { PORTRAIT, LANDSCAPE, UNKNOWN }
}
