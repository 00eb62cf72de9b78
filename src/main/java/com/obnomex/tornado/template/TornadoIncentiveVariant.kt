package com.obnomex.tornado.template

/** The look of a tornado incentive; the order matters, as TornadoIncentiveItem picks its icon by ordinal. */
enum class TornadoIncentiveVariant {
    Primary,
    Secondary,
}
