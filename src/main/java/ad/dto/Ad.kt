package ad.dto

/**
 * An ad of a VAST document: an inline ad, or a wrapper that points to another VAST tag.
 */
sealed interface Ad {
    val sequence: String?
}
