package com.obnomex.component.image

/**
 * How the image server fits the image into the requested size; param is the query value.
 */
enum class Fit(val param: String) {
    MAX("max"),
    SCALE_CROP("scale_crop"),
}
