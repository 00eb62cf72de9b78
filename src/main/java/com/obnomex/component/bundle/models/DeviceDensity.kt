package com.obnomex.component.bundle.models

/**
 * The screen densities a bundle archive is made for; [density] is the suffix of the archive's file
 * name ("2-anydpi.zip").
 */
enum class DeviceDensity(val density: String) {
    ANYDPI("anydpi"),
    MDPI("mdpi"),
    HDPI("hdpi"),
    XHDPI("xhdpi"),
    XXHDPI("xxhdpi"),
}
