package agent

/**
 * Gives the User-Agent header value of the app's HTTP requests.
 */
interface UserAgentProvider {
    val userAgent: String
}
