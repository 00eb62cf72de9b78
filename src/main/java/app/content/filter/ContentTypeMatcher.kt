/*
 * Matches a given content type by calling its match against the type stored at construction.
 */
package app.content.filter

import contenttype.ContentMatcher
import contenttype.ContentType

class ContentTypeMatcher(private val contentType: ContentType) :
    ContentMatcher {

    override fun matches(contentType: ContentType): Boolean {
        return contentType.match(this.contentType)
    }
}
