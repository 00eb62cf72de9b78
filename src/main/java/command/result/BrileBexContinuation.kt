/*
 * Checks the task's deep link and tries to convert it, returning a SplashTaskResult whose second
 * flag is true on every path. An empty or null URL is cleared. A link whose scheme and host are
 * not in the allowed domains is returned untouched. Otherwise the converter's result decides the
 * first flag, and task.link.url is rewritten on every outcome except a BrileBexException.
 */
package command.result

import android.net.Uri
import app.core2.Result
import app.core2.getOrNull
import com.obnomex.feature.splash.domain.usecase.tasks.BrileBexConversionTask
import brilebex.continuation.BrileBexException

class BrileBexContinuation(
    private val task: BrileBexConversionTask
) {
    suspend operator fun invoke(): SplashTaskResult {
        val deepLink = task.link.url
        return if (deepLink.isNullOrEmpty()) {
            task.link.url = null
            SplashTaskResult(true, true)
        } else {
            val deeplinkDomain = try {
                val uri = Uri.parse(deepLink)
                if (uri.scheme != null && uri.host != null) {
                    "${uri.scheme}://${uri.host}"
                } else null
            } catch (e: Exception) {
                null
            }
            if (!task.config.allowedDomains.contains(deeplinkDomain)) {
                SplashTaskResult(true, true)
            } else {
                val result = task.converter.convertUrl(deepLink)
                // Only a BrileBexException keeps the original URL and counts as converted.
                // Any other failure clears the URL.
                val isConverted = if (result is Result.Failure) {
                    if (result.error !is BrileBexException) {
                        task.link.url = null
                        false
                    } else {
                        true
                    }
                } else {
                    // On success the converted URL replaces the link even when it is null. It
                    // counts as converted only when it is non-empty.
                    val url = result.getOrNull()
                    task.link.url = url
                    !url.isNullOrEmpty()
                }
                SplashTaskResult(isConverted, true)
            }
        }
    }
}
