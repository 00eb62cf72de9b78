package bookmark.data

import app.util3.JwtRequired
import bw.p_2
import bw.s_2
import com.obnomex.feature.bookmark.data.remote.BookmarkUpdateBody

interface BookmarkApi {
    /**
     * Marked JwtRequired; the path holds customerCode and platformCode placeholders.
     */
    @JwtRequired
    @p_2("{customerCode}/{platformCode}/bookmark")
    fun updateBookmark(
            @s_2("customerCode") customerCode: String,
            @s_2("platformCode") platformCode: String,
            @bw.a_2 body: BookmarkUpdateBody
    ): io.reactivex.rxjava3.core.Completable
}
