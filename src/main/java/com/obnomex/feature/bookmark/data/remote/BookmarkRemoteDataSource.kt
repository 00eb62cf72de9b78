/*
 * Sends an entity's bookmark state to the bookmark API, identified by the injected customer name
 * and platform code. A state already held in the cache for the entity id and type overrides the
 * requested one. The returned Single emits the state actually sent once the API call completes,
 * and an InvertedFlagConsumer built with this source, the id and the type runs on that success.
 */
package com.obnomex.feature.bookmark.data.remote

import bookmark.data.BookmarkApi
import app.auth.refresh.InvertedFlagConsumer
import bookmark.BookmarkRepository
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

@Singleton
class BookmarkRemoteDataSource @Inject constructor(
    private val api: BookmarkApi,
    @CustomerName private val customerName: String,
    @PlatformCode private val platformCode: String
) : BookmarkRepository {

    // Bookmark states by entity id and type; an entry takes precedence over the requested state
    val cache = LinkedHashMap<Pair<String, String>, Boolean>()

    override fun updateBookmark(entityId: String, entityType: String, isBookmarked: Boolean): SingleDoOnSuccess<Boolean> {
        val entityIdTyped = Pair(entityId, entityType)
        // Example: if the cache holds ("42", "article") -> false, a request with isBookmarked =
        // true still sends false and emits false.
        val isValidBookmark = cache[entityIdTyped] ?: isBookmarked
        val bookmarkUpdateBody = BookmarkUpdateBody(entityId, entityType, isValidBookmark)
        // toSingleDefault turns the completion of the API call into an emission of the sent state,
        // so an API error ends the Single with an error and the consumer never runs.
        return SingleDoOnSuccess(
            api.updateBookmark(customerName, platformCode, bookmarkUpdateBody)
                .toSingleDefault(isValidBookmark),
            InvertedFlagConsumer(this, entityId, entityType)
        )
    }
}
