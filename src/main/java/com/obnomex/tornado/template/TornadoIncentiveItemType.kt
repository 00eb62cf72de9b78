package com.obnomex.tornado.template

/** The kind of an incentive item; the order matters, as TornadoIncentiveItem picks its icon by ordinal. */
enum class TornadoIncentiveItemType {
    Stamp,
    Text,
}
