package content.metadata

import com.obnomex.component.layout.domain.core.model.Image

/**
 * An item that carries a logo. (Kotlin form of Marker.java: the Kotlin items implement it with a
 * property.)
 */
interface Marker {
    val logo: Image?
}
