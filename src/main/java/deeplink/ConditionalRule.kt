/*
 * Common base for routes and redirects, holding an optional match condition.
 */
package deeplink

internal sealed class ConditionalRule(val condition: DeepLinkMatcher?)
