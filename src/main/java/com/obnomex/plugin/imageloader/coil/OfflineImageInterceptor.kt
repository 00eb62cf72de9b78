/*
 * Intercepts Coil requests for bedrock_image URIs. When the app's offlineimages content provider
 * has a file for the URI's path, the request is reloaded from that content URI instead. Other
 * URIs, a null path, or a file that cannot be opened all fall through to the normal chain.
 */
package com.obnomex.plugin.imageloader.coil

import coil3.intercept.Interceptor
import coil3.request.ImageResult
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import coil3.request.ImageRequest
import com.obnomex.component.image.getSegmentBeforeRaw
import java.io.FileNotFoundException
import javax.inject.Inject

class OfflineImageInterceptor @Inject constructor(private val context: Context) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        if (request.data is Uri && (request.data as Uri).scheme == "bedrock_image") {
            // Bedrock images are looked up in the offline storage first
            val relativeUri = (request.data as Uri).getSegmentBeforeRaw()
            // A null relative path means no offline lookup is tried.
            val res = if (relativeUri != null) {
                openOfflineImage(
                    chain,
                    request,
                    relativeUri
                    ) ?: chain.proceed()
            } else {
                chain.proceed()
            }
            return res
        } else {
            return chain.proceed()
        }

    }

    /**
     * Builds a content URI under the package name plus .offlineimages and opens it read-only just
     * to check that it exists. The use block closes the descriptor, and the rewritten request
     * continues down the chain.
     */
    private suspend fun openOfflineImage(chain: Interceptor.Chain, request: ImageRequest, path: String?): ImageResult? {
        val uri = path?.let {
            Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(context.packageName + ".offlineimages")
                .path(path).build()
        } ?: return null
        return try {
            // A null descriptor also yields null, so the caller falls back to chain.proceed.
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                val requestBuilder = request.newBuilder()
                requestBuilder.data(uri)
                val request2 = requestBuilder.build()
                // Copy of the chain with the new request, keeping its index and size
                val otherChain = chain.withRequest(request2)
                // Later steps now see a content URI, so CoilAutoImageMapper, which only handles
                // bedrock_image, returns null for it.
                otherChain.proceed()
            }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
