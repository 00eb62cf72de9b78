/*
 * Sends bookmark changes through a lazily built API, scoped to one customer and platform.
 */
package bookmark.data

import app.auth.refresh.ProfileFieldConsumer
import app.login2.LoginAction
import com.obnomex.feature.bookmark.data.remote.BookmarkUpdateBody

class BookmarkRepository(
        private val customerName: String,
        private val platformCode: String,
        bookmarkApiFactory: () -> BookmarkApi) : LoginAction {

    /**
     * The factory runs on first access; later calls reuse that API.
     */
    private val api: Lazy<BookmarkApi> = lazy(bookmarkApiFactory)
    private val cache = mutableMapOf<Pair<String, String>, Boolean>()

    override fun login(entityId: String, entityType: String, bookmark: Boolean): io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess {
        // A value cached under this id and type overrides the requested flag; once the request
        // completes, the flag that was sent is emitted and passed to the consumer.
        val finalBookmark = cache[entityId to entityType] ?: bookmark

        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(
                api.value.updateBookmark(customerName, platformCode, BookmarkUpdateBody(entityId, entityType, finalBookmark))
                        .toSingleDefault(finalBookmark),
                ProfileFieldConsumer(this, entityId, entityType)
        )
    }
}
