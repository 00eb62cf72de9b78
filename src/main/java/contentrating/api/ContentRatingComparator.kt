package contentrating.api

import com.obnomex.component.contentrating.data.model.ContentRating

/**
 * Orders content ratings by the server's "sort_index".
 */
class ContentRatingComparator : Comparator<ContentRating> {
    override fun compare(a: ContentRating, b: ContentRating): Int = a.index.compareTo(b.index)
}
