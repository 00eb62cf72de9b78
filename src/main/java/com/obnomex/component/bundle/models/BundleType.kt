package com.obnomex.component.bundle.models

/**
 * The image format of a bundle; stored by ordinal in the bundle preferences ("type").
 */
enum class BundleType {
    PNG,
    SVG,
}
