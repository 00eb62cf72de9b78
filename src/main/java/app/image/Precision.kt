package app.image

/**
 * How closely a loaded image must match the requested size.
 */
enum class Precision {
    RESPECT_PERFORMANCE,
}
