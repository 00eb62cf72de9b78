/*
 * Turns URI patterns with * wildcards and {name} placeholders into anchored regexes, and pulls
 * named values out of matching URIs.
 */
package deeplink

import android.net.Uri
import app.sidesheet.removeNullValues
import java.util.Locale

val schemeWildcard = "\\*".toRegex()
val hostWildcard = "\\*".toRegex()
val pathWildcard = "/\\*".toRegex()


val placeholderPattern = "\\{([^/]+)\\}".toRegex()

/**
 * Rebuilds from scheme, host, path segments and fragment, so query, port and user info are
 * dropped.
 */
fun Uri.withoutQuery(): Uri = Uri.Builder().apply {
    scheme(scheme)
    encodedAuthority(host)
    pathSegments.forEach(::appendEncodedPath)
    fragment(fragment)
}.build()

fun Uri.matchParameters(parameters: List<String>, pattern: Regex) = pattern.find(withoutQuery().toString())
    ?.takeIf { it.groups.size == parameters.size + 1 }
    ?.let { match -> parameters.zip(match.groupValues.drop(1)) }
    ?.associate { (name, value) -> name to value.takeIf { it.trim().isNotEmpty() } }
    ?.removeNullValues()
    ?: emptyMap()

fun Uri.extractPlaceholderNames(): List<String> = placeholderPattern
    .findAll(withoutQuery().toString())
    .map { it.groupValues[1] }
    .toList()

fun Uri.buildPattern(): Regex = String
    .format(
        Locale.ROOT,
        "%s://%s%s%s",
        scheme?.replace(schemeWildcard, "[^:]*").orEmpty(),
        host?.replace(hostWildcard, ".*").orEmpty(),
        path?.replace(pathWildcard, "(?:/.*)?").orEmpty(),
        takeIf { !it.fragment.isNullOrBlank() }?.let { "#${fragment}" }.orEmpty()
    )
    .replace(placeholderPattern, "([^/]+)")
    .let { "^${it}$" }
    .let(::Regex)
