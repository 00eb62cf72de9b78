/*
 * Posts a JSON body, optionally gzip-compressed, to a URL on the IO dispatcher and passes the HTTP
 * status code and message to an optional listener. The connection is opened through two
 * instrumentation wrappers. It is then dropped without sending if the coroutine was cancelled or
 * the connectivity object reports no active network. Errors while writing are logged, and the
 * response is still read. Connection and other failures go to both the tracking logger and the
 * listener.
 */
package app.network3

import app.tracking.AppConfig
import app.tracking.TrackingLogs
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.DataOutputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class NetworkClient(
    private val config: AppConfig,
    val connectivity: PlaybackIssue = UserAccountUrlProvider.create(config.application),
    var listener: NetworkListener? = null
) : ActionResult {

    private val dateFormatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'",
        Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    suspend fun send(body: String, url: String, gzip: Boolean) {
        coroutineScope {
            withContext(Dispatchers.IO) {

                // Each helper logs a descriptive message to the tracking logger, while the
                // listener gets only the exception's string.
                fun onConnectFailure(e: ConnectException) {
                    val errorMessage = "Could not connect to host: $e."

                    TrackingLogs.logger.logError(errorMessage)
                    listener?.log(e.toString())
                }

                fun onUnknownFailure(e: Exception) {
                    val errorMessage = "An unknown exception occurred: $e."

                    TrackingLogs.logger.logError(errorMessage)
                    listener?.log(e.toString())
                }

                var urlConnection = try {
                    val connection = FirebasePerfUrlConnection.instrument(
                        URLConnectionInstrumentation.openConnection(URL(url).openConnection())
                    ) as HttpURLConnection

                    // Checked after opening, so a send cancelled while the connection was being
                    // created writes nothing.
                    if (!isActive) {
                        connection.disconnect()
                        return@withContext
                    }

                    // Opening a URLConnection does not contact the host, so returning here sends
                    // no request at all.
                    if (!connectivity.isActiveNetworkConnected()) {
                        listener?.log("No network connection.")
                        connection.disconnect()
                        return@withContext
                    }

                    connection
                } catch (e: ConnectException) {
                    onConnectFailure(e)
                    return@withContext
                } catch (e: Exception) {
                    onUnknownFailure(e)
                    return@withContext
                }

                try {
                    // The inner catch swallows write failures so the response code is still read.
                    // A ConnectException raised while writing reaches only the listener, not the
                    // tracking logger.
                    try {
                        with(urlConnection) {
                            doOutput = true
                            setRequestProperty("Content-Type", "application/json")
                        }

                        // The gzip header must be set before outputStream is first requested,
                        // because request properties cannot change once the connection is
                        // established. Closing the wrapping stream also closes the GZIP stream,
                        // which writes the gzip trailer.
                        val os = if (gzip) {
                            urlConnection.setRequestProperty("Content-Encoding", "gzip")
                            DataOutputStream(GZIPOutputStream(urlConnection.outputStream))
                        } else {
                            DataOutputStream(urlConnection.outputStream)
                        }

                        os.write(body.toByteArray(Charsets.UTF_8))

                        os.flush()
                        os.close()
                    } catch (e: Exception) {
                        listener?.log(e.toString())
                    }

                    // This call blocks until the server answers. A failure here skips onResponse
                    // and goes to the outer handlers.
                    val responseCode = urlConnection.responseCode
                    val responseMessage = urlConnection.responseMessage

                    listener?.onResponse(responseCode, responseMessage)
                } catch (e: ConnectException) {
                    onConnectFailure(e)
                    return@withContext
                } catch (e: Exception) {
                    onUnknownFailure(e)
                    return@withContext
                } finally {
                    // Runs on every exit from this stage, including the returns inside the catch
                    // blocks.
                    urlConnection.disconnect()
                }
            }
        }
    }
}
