package brilebex.continuation

/**
 * The failure of a BrileBex URL that cannot be parsed or whose path is empty, so there is nothing
 * to convert.
 */
object UrlPathErrors
