package app.deeplink2

/**
 * What DeepLinkActivity injects to open the URI it was started with; the TV app binds it to
 * TvDeepLinkHandler, whose members the activity reads after casting.
 */
interface DeepLinkHandler2
