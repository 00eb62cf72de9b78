package app.image5

import android.graphics.drawable.Drawable

// ===========================================
// ESTRUCTURA DE DATOS PARA TIPOS
// ===========================================

/**
 * Sealed class que representa los diferentes tipos de fuentes de imagen
 * que puede manejar la aplicación.
 */
sealed class ImageSource {
    /**
     * Every variant carries its own content description, and ImageContent passes it through
     * unchanged for each kind of source.
     */
    data class ImageResource(val resourceId: Int, val contentDescription: String) : ImageSource()
    data class ImageDrawable(val drawable: Drawable, val contentDescription: String) : ImageSource()
    data class RemoteImageUri(val uri: String, val contentDescription: String) : ImageSource()
    data class RemoteImageId(val imageId: String, val contentDescription: String) : ImageSource()
}
