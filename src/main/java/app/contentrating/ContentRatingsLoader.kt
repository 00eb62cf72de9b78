/*
 * Parses the bundled content-ratings raw JSON resource with Moshi into a list of ContentRating,
 * wrapped in a Result.
 */
package app.contentrating

import app.core2.Result
import com.obnomex.component.contentrating.data.localstorage.LocalContentRatingProvider
import com.obnomex.component.contentrating.data.model.ContentRating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.buffer
import okio.source

class ContentRatingsLoader(private val provider: LocalContentRatingProvider) {

    fun load(): Result<List<ContentRating>> {
        try {
            val inputStream = provider.context.resources.openRawResource(R.raw.content_ratings)
            // Moshi needs the full List<ContentRating> type, which List::class alone loses to
            // erasure.
            val ratingListType = Types.newParameterizedType(List::class.java, ContentRating::class.java)
            val ratingListAdapter: JsonAdapter<List<ContentRating>> = Moshi.Builder().build().adapter(ratingListType)
            val bufferedInputStream = inputStream.source().buffer()
            // use closes the stream even when parsing throws.
            val contentRatings = bufferedInputStream.use {
                ratingListAdapter.fromJson(it)
            }
            return when (contentRatings) {
                // A literal JSON null parses to null and becomes a Failure.
                null -> Result.Failure(Unit)
                else -> Result.Success(contentRatings)
            }
        } catch (e: Exception) {
            // Missing resources and malformed JSON also become a detail-free Failure.
            return Result.Failure(Unit)
        }
    }
}
