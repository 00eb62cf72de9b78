package api.random

import app.timestamp.Timestamp
import bw.f_2
import bw.t_2
import io.reactivex.rxjava3.core.Single

interface RandomApi {
    /**
     * Requests the root path and sends rnd as the _rnd parameter.
     */
    @f_2("/")
    fun fetchRandom(@t_2("_rnd") rnd: Int): Single<Timestamp>
}
