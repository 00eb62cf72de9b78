/*
 * Carries the loaded content item as the successful load outcome.
 */
package content

import app.staticcontent.model.ContentItem

data class Success(val staticContent: ContentItem) : StaticContentResult
