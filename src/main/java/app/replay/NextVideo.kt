/*
 * Describes the up-next video: only target is required, and every text and image field may be
 * null.
 */
package app.replay

import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.component.layout.domain.core.model.Target

data class NextVideo(
    val title: String?,
    val extraTitle: String?,
    val details: String?,
    val image: Image?,
    val currentImage: String?,
    val target: Target
)
