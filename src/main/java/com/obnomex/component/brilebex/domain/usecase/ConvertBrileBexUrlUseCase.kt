/*
 * Turns a full url into a converted one. It takes only the url's path and asks the converter data
 * source to resolve it. The outcome is then reported to the tagging plan and returned unchanged.
 */
package com.obnomex.component.brilebex.domain.usecase

import analytics.BrileBexTaggingPlan
import android.net.Uri
import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.map
import app.core2.onFailure
import deeplink2.DeepLinkConfig
import javax.inject.Inject
import network.BrileBexConverterDataSource
import brilebex.continuation.UrlPathErrors

class ConvertBrileBexUrlUseCase @Inject constructor(
    private val brileBexConverter: BrileBexConverterDataSource,
    private val deepLinkConfig: DeepLinkConfig,
    private val taggingPlan: BrileBexTaggingPlan
) {

    suspend fun convertUrl(url: String): Result<String> {
        // An unparsable url and an empty path both fail the same way
        val path = try {
            // Only the path reaches the converter; the host and query are dropped, so a url whose
            // path is /a/b converts as /a/b.
            Uri.parse(url).path
        } catch (e: Exception) {
            null
        }?.takeIf { it.isNotEmpty() }
        val urlPath: Result<String> = if (path != null) Result.Success(path) else Result.Failure(UrlPathErrors)
        val result = urlPath
            .flatMapSuspend { convertPath(it) }
            .flatMapSuspend { convertedUrl -> Result.Success(convertedUrl) }
        // Success is reported with the caller's full url, not the extracted path.
        if (result is Result.Success) {
            taggingPlan.reportConversionSuccess(url)
        }
        // Both a missing path (UrlPathErrors) and a converter failure are reported here, with the
        // same url and the error.
        result.onFailure {
            taggingPlan.reportConversionFailure(url, it)
        }
        return result
    }

    private suspend fun convertPath(path: String): Result<String> {
        return brileBexConverter.resolveAndroidPath(path)
    }
}
