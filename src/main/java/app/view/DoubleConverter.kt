package app.view

/**
 * Maps a number to another number.
 */
interface DoubleConverter {
    fun convert(value: Double): Double
}
