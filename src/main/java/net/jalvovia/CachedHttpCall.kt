package net.jalvovia

import Or.a_2
import app.common.CommonUtils

class CachedHttpCall(
    client: Nr.d_2,
    request: Xr.d_2,
    response: Yr.c_2,
    responseBody: ByteArray
) : a_2(client) {

    val responseBody: ByteArray = responseBody
    val bodyAvailable: Boolean = true

    /**
     * Both are built here so that each one points back to this call.
     */
    init {
        b = DelegatingHttpRequest(this, request)
        c = CachedHttpResponse(this, responseBody, response)
    }

    override fun b(): Boolean = bodyAvailable

    /**
     * Builds a channel from the stored bytes on each call instead of keeping one.
     */
    override fun e(): Any = CommonUtils.createByteChannel(responseBody)
}
