package net.jalvovia

import bs.K_2
import bs.o_2
import bs.y_2
import gs.b
import kotlin.coroutines.CoroutineContext

/**
 * Every member reads straight from origin, so method, url and attributes always match it.
 */
class DelegatingHttpRequest(call: CachedHttpCall, origin: Xr.d_2) : Xr.d_2 {

    val origin: Xr.d_2 = origin

    override fun a(): o_2 = origin.a()

    override val method: y_2
        get() = origin.method
    override val url: K_2
        get() = origin.url
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext
    override val attributes: b
        get() = origin.attributes
}
