package api.random

import app.timestamp.Timestamp
import bw.f_2
import bw.t_2
import us.s_2

interface RandomApi {
    /**
     * Requests the root path and sends rnd as the _rnd parameter.
     */
    @f_2("/")
    fun fetchRandom(@t_2("_rnd") rnd: Int): s_2<Timestamp>
}
