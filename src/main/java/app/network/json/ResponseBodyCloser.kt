/*
 * Closes an OkHttp response body as soon as an instance is built, and does nothing when the body
 * is null.
 */
package app.network.json

import okhttp3.Response

internal class ResponseBodyCloser(response: Response) {
    init {
        response.body?.close()
    }
}
