package content.metadata

import com.obnomex.component.layout.domain.core.model.Image

/**
 * Implemented by items with a secondary (thumbnail) image.
 */
interface ItemWithThumbnail {
    val secondaryImage: Image?
}
