package com.obnomex.tornado.drawable

/**
 * The variant of a service (channel) logo to load: the icon providers build the logo file name
 * from it.
 */
enum class ServiceIconType {
    COLORED,
    COLOR,
    GHOST,
    MONOCHROME,
    DARK,
    ALTERNATE,
    DIALOG,
    SNIPPET,
    SNIPPET_NO_LABEL,
    BACKGROUND,
}
