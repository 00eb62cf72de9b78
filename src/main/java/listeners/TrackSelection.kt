package listeners

/**
 * An audio or subtitle track the player can select, known by its language (null when it has none).
 */
interface TrackSelection {
    val language: String?
}
