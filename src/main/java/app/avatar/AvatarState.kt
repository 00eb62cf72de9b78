/*
 * Holds the inputs AvatarContent takes; by default it has no image, no icon and a no-op click.
 */
package app.avatar

import android.graphics.drawable.Drawable
import android.net.Uri

data class AvatarState(
    val imageUri: Uri? = null,
    val foregroundIcon: Drawable? = null,
    val contentDescription: String? = null,
    val avatarSelection: AvatarSelection = AvatarSelection(),
    val onClick: () -> Unit = {},
)
