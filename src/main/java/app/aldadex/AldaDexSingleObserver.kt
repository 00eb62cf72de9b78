package app.aldadex

import M3.g2_2
import Ts.J_2
import us.u_2
import vs.b

internal class AldaDexSingleObserver(
    private val source: AldaDexDataSource,
    private val callback: g2_2<Block>,
) : u_2<List<Block>> {

    private lateinit var disposable: b

    /**
     * Registers the subscription with the source, so invalidating the source also disposes it.
     */
    override fun c(d: b) {
        disposable = d
        source.disposables.b(d)
    }

    override fun onError(throwable: Throwable) {
        source.disposables.c(disposable)
    }

    /**
     * Unregisters the finished subscription before handing the page on.
     */
    override fun onSuccess(list: List<Block>) {
        source.disposables.c(disposable)
        callback.a(J_2.G(list))
    }
}
