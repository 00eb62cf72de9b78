package content.metadata

/**
 * Implemented by items that show a badge (their highlight text).
 */
interface ItemWithBadge {
    val highlight: String?
}
