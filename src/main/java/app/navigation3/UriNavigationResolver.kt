package app.navigation3

/**
 * Resolves a uri (a deep link) to a navigation request.
 */
interface UriNavigationResolver
