package brilebex.continuation

import android.net.Uri
import app.core2.Result
import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase

/**
 * Builds a URL from [path], the scheme and authority of the first template URL
 * and the encoded query of [url].
 */
fun ConvertBrileBexUrlUseCase.buildBrileBexUrl(url: String, path: String): Result {
    // If url fails to parse, the query is null and the built URL has none.
    val encodedQuery = try {
        Uri.parse(url).encodedQuery
    } catch (e: Exception) {
        null
    }
    // An empty path fails before any template URL is read.
    if (path.isEmpty()) {
        return Result.Failure(ComposeHelpers)
    }
    // The first template URL gives the scheme and authority of the built URL.
    val contentUrlTemplate = deepLinkConfig.templateUrls
    contentUrlTemplate.firstOrNull()?.let { templateUrl ->
        Uri.parse(templateUrl)?.let { templateUri ->
            val builtUrl = Uri.Builder()
                .scheme(templateUri.scheme)
                .encodedAuthority(templateUri.encodedAuthority)
                .encodedPath(path)
                .encodedQuery(encodedQuery)
                .build()
                .toString()
            return Result.Success(builtUrl)
        }
    }
    // Reached when templateUrls is empty.
    return Result.Failure(PlaybackIssue)
}
