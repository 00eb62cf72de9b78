/*
 * Adds the paired box's id and type headers to outgoing requests and returns whether a box was
 * stored.
 */
package com.obnomex.feature.pairing.data.tv.header

import headers.AdHeadersStrategy
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier
import okhttp3.Request
import javax.inject.Inject
import tokens.TokenAction

class PairedBoxHeadersStrategy @Inject constructor(
    private val boxStoreSupplier: BoxStoreSupplier
) : AdHeadersStrategy {

    /**
     * The callback is dropped, so nothing here asks for a token refresh.
     */
    override fun setCallback(callback: TokenAction) = Unit

    override fun addHeaders(
        request: okhttp3.Request,
        builder: Request.Builder,
    ): Boolean {
        // The box is read once into a local, so both headers and the return value come from the
        // same box even if the store changes meanwhile.
        val box = boxStoreSupplier.box
        // the box headers are only sent once a box is paired
        box?.let {
            builder.addHeader(HEADER_BOX_ID, box.id)
            builder.addHeader(HEADER_BOX_TYPE, box.type)
        }
        return box != null
    }

    companion object {
        const val HEADER_BOX_ID = "X-Auth-box-id"
        const val HEADER_BOX_TYPE = "X-Auth-box-type"
    }
}
