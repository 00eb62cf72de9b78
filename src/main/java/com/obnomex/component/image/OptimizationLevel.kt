package com.obnomex.component.image

/**
 * The compression level asked of the image server; param is the query value.
 */
enum class OptimizationLevel(val param: String) {
    HIGH("high"),
}
