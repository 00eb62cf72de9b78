package com.obnomex.tornado.compose.molecule.contentadvisory

/**
 * Where the content advisory icons sit: above the title or below the description.
 */
enum class ContentAdvisoryIconsPosition {
    Top,
    Bottom,
}
