/*
 * Retrofit endpoint that does a GET on the base URL root with an _rnd query parameter and emits
 * one Timestamp through a Single.
 */
package api.random

import retrofit2.http.GET
import retrofit2.http.Query
import app.timestamp.Timestamp
import io.reactivex.rxjava3.core.Single

interface RandomApi {
    @GET("/")
    fun fetchRandom(@Query("_rnd") rnd: Int): Single<Timestamp>
}
