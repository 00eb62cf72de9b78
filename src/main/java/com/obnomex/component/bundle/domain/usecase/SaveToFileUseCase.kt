/*
 * Downloads a URL with OkHttp on the caller's thread and streams the response body into a local
 * file.
 */
package com.obnomex.component.bundle.domain.usecase

import com.obnomex.utils.coroutines.DispatcherProvider
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

class SaveToFileUseCase @Inject constructor(
    private val client: OkHttpClient,
    dispatcherProvider: DispatcherProvider
) {
    /** Downloads [url] into [file], replacing its content; blocks the calling thread. */
    operator fun invoke(url: String, file: File) {
        // use closes the response on every path, including the throw for a non-2xx status; for
        // example, a 404 raises an IOException naming the URL and the code.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Download of $url failed with code ${response.code}")
            response.body!!.byteStream().use { input ->
                try {
                    file.outputStream().use { output -> input.copyTo(output) }
                } catch (e: Throwable) {
                    // outputStream has already truncated the file, so deleting it means a failed
                    // copy leaves no file at all, not partial data, even if the file existed
                    // before.
                    file.delete()
                    throw e
                }
            }
        }
    }
}
