package bookmarkurl

/**
 * Gives the base url of the bookmark server.
 */
interface BookmarkUrlProvider {

    val baseUrl: String
}
