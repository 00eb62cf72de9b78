package deeplink2

/**
 * The app's deep link setup: its own URI schemes (the first one builds the app's links) and the
 * web base URLs that are redirected into the app.
 */
class DeepLinkConfig(
    val schemes: List<String>,
    val baseUrls: List<String>,
)
