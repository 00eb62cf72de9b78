/*
 * Holds an AppConfig and an ActionResult client, which defaults to a NetworkClient built from the
 * same config. @JvmOverloads lets Java callers leave out the client.
 */
package app.network3

import app.tracking.AppConfig
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class ResourceLoader @JvmOverloads constructor(
    private val config: AppConfig,
    resourceUrlString: String,
    val networkClient: ActionResult = NetworkClient(config)
) {

    private val dateFormatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'",
        Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    companion object
}
