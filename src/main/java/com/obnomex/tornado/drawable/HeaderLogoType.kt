package com.obnomex.tornado.drawable

/**
 * The header logo's sizes, each plain or light; HeaderLogoImageView maps its 0..7 codes to them
 * in this order.
 */
enum class HeaderLogoType {
    TYPE_SMALL,
    TYPE_SMALL_LIGHT,
    TYPE_MEDIUM,
    TYPE_MEDIUM_LIGHT,
    TYPE_LARGE,
    TYPE_LARGE_LIGHT,
    TYPE_XLARGE,
    TYPE_XLARGE_LIGHT
}
