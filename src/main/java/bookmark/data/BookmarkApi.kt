/*
 * Declares the Retrofit call that stores one bookmark change with a PUT, scoped by customer and
 * platform codes in the path and returning only completion.
 */
package bookmark.data

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import app.util3.JwtRequired
import com.obnomex.feature.bookmark.data.remote.BookmarkUpdateBody

interface BookmarkApi {
    @JwtRequired
    @PUT("{customerCode}/{platformCode}/bookmark")
    fun updateBookmark(
            @Path("customerCode") customerCode: String,
            @Path("platformCode") platformCode: String,
            @Body body: BookmarkUpdateBody
    ): io.reactivex.rxjava3.core.Completable
}
