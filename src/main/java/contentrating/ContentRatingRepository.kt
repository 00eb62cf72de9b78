package contentrating

import com.obnomex.component.contentrating.data.model.ContentRating
import app.core2.Result

/**
 * The content ratings, from the server or, when the server fails, from local storage.
 */
interface ContentRatingRepository {
    suspend fun fetchContentRatings(): Result<List<ContentRating>>
}
