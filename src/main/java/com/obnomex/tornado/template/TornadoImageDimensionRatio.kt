package com.obnomex.tornado.template

/**
 * The width to height ratio of a template image.
 */
enum class TornadoImageDimensionRatio(val width: Int, val height: Int) {
    RATIO_16_9(16, 9),
    RATIO_4_3(4, 3),
    RATIO_1_1(1, 1),
    RATIO_3_1(3, 1),
    ;

    /** Width divided by height. */
    val ratio: Float
        get() = width.toFloat() / height
}
