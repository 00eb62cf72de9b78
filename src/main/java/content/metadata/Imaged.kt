/*
 * An item that exposes an image, which may be null.
 */
package content.metadata

import com.obnomex.component.layout.domain.core.model.Image

interface Imaged {
    val image: Image?
}
