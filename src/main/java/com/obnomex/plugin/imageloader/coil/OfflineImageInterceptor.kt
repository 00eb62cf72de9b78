package com.obnomex.plugin.imageloader.coil

import U4.j_2
import U4.l_2
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import image.request.f_2
import com.obnomex.component.image.getSegmentBeforeRaw
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * For bedrock_image requests, serves the file from the offline content provider when one exists.
 * Everything else proceeds unchanged.
 */
class OfflineImageInterceptor @Inject constructor(private val context: Context) : j_2 {

    override suspend fun a(chain: l_2): c5.j_2 {
        val request = chain.d
        if (request.b_4 is Uri && (request.b_4 as Uri).scheme == "bedrock_image") {
            // Bedrock images are looked up in the offline storage first
            val relativeUri = (request.b_4 as Uri).getSegmentBeforeRaw()
            // With no segment before raw, or no openable offline file, the original request
            // proceeds.
            val res = if (relativeUri != null) {
                openOfflineImage(
                    chain,
                    request,
                    relativeUri
                    ) ?: chain.c()
            } else {
                chain.c()
            }
            return res
        } else {
            return chain.c()
        }

    }

    private suspend fun openOfflineImage(chain: l_2, request: f_2, path: String?): c5.j_2? {
        val uri = path?.let {
            Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(context.packageName + ".offlineimages")
                .path(path).build()
        } ?: return null
        return try {
            // The descriptor only proves the file exists and is closed afterwards. A null
            // descriptor or FileNotFoundException falls back to the normal path.
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                val requestBuilder = f_2.b(request)
                requestBuilder.c = uri
                val request2 = requestBuilder.a()
                // Applies only when an interceptor precedes this one in the chain.
                if (chain.c > 0) {
                    chain.a(request2, chain.b[chain.c - 1])
                }
                // Copy of the chain with the new request; mask 5 keeps its index and size
                val otherChain = l_2.b(chain, 0, request2, 5)
                // Proceeds with the content URI in place of the original data.
                otherChain.c()
            }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
