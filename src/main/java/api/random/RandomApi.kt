package api.random

import retrofit2.http.GET
import retrofit2.http.Query
import app.timestamp.Timestamp
import us.s_2

interface RandomApi {
    /**
     * Requests the root path and sends rnd as the _rnd parameter.
     */
    @GET("/")
    fun fetchRandom(@Query("_rnd") rnd: Int): s_2<Timestamp>
}
