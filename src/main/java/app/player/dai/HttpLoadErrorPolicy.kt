/*
 * Makes HTTP 403 loads fail without retry and retries other HTTP data source errors after 5
 * seconds. Any other error gets the default delay. Any 4xx or 5xx response makes a load eligible
 * for fallback.
 */
package app.player.dai

import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import java.io.IOException

class HttpLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {
        val throwable = loadErrorInfo.exception
        return when {
            // This check must come first because InvalidResponseCodeException is an
            // HttpDataSourceException. The value is the library's TIME_UNSET, which means the load
            // is not retried.
            throwable is InvalidResponseCodeException && throwable.responseCode == 403 -> -9223372036854775807L
            throwable is HttpDataSourceException -> 5000L
            else -> super.getRetryDelayMsFor(loadErrorInfo)
        }
    }

    override fun isEligibleForFallback(exception: IOException): Boolean {
        // 400 until 600 covers 400 to 599. For example, 404 or 503 gives true, while 302 or a
        // non-HTTP IOException gives false.
        if (exception is InvalidResponseCodeException && exception.responseCode in 400 until 600) {
            return true
        }
        return false
    }
}
