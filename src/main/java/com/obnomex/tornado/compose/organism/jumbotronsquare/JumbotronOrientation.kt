package com.obnomex.tornado.compose.organism.jumbotronsquare

/**
 * How a jumbotron square lays out its image and its texts.
 */
enum class JumbotronOrientation {
    HORIZONTAL,
}
