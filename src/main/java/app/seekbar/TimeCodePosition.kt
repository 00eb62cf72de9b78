package app.seekbar

/**
 * Where the seek bar draws its time code.
 */
enum class TimeCodePosition {
    RIGHT,
}
