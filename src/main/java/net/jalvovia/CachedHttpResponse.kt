package net.jalvovia

import Or.a_2
import Pu.E_2
import kotlin.coroutines.CoroutineContext
import Yr.c_2
import app.common.CommonUtils
import bs.A_2
import bs.o_2
import bs.z_2
import io.ktor.utils.io.M_2
import app.time2.b

class CachedHttpResponse(
    call: CachedHttpCall,
    body: ByteArray,
    origin: c_2
) : c_2() {

    val call: CachedHttpCall = call
    /**
     * Metadata is read from origin once, at construction. Later changes to origin are not seen.
     */
    val status: A_2 = origin.f()
    val version: z_2 = origin.g()
    val requestTime: b = origin.d()
    val responseTime: b = origin.e()
    val responseContext: o_2 = origin.a()
    override val coroutineContext: CoroutineContext = origin.coroutineContext.plus(E_2.b())
    /**
     * Built once, so c() returns this same channel on every call, unlike CachedHttpCall.e().
     */
    val bodyChannel: io.ktor.utils.io.a_2 = CommonUtils.createByteChannel(body)

    override fun a(): o_2 = responseContext

    override fun b(): a_2 = call

    override fun c(): M_2 = bodyChannel

    override fun d(): b = requestTime

    override fun e(): b = responseTime

    override fun f(): A_2 = status

    override fun g(): z_2 = version
}
