package staticcontent

import app.staticcontent.model.ContentItem

/**
 * Loads a static content page (legal pages included).
 */
interface GetStaticContentUseCase {
    suspend operator fun invoke(pageId: String): ContentItem
}
