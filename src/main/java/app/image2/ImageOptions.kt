/*
 * Holds per-loader switches for the three cache layers, plus parallelism and precision, all
 * defaulted.
 */
package app.image2

import app.image.Precision

data class ImageOptions(
    val memoryCacheEnabled: Boolean = true,

    val diskCacheEnabled: Boolean = true,

    val networkCacheEnabled: Boolean = true,

    val parallelism: Int = 4,

    val precision: Precision = Precision.RESPECT_PERFORMANCE
)
