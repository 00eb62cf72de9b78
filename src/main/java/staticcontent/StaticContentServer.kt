package staticcontent

/**
 * Fetches static content pages from the static content server.
 */
interface StaticContentServer {
    suspend fun fetchMarkdown(path: String): String
}
