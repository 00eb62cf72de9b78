package icons

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper
import serviceicon.TemplateServiceIconTypeConfig

/**
 * The drawable of this icon reference, loaded through IconsHelper with the service icon type the
 * template uses. It is null until the load ends (and stays null when nothing resolves); the load
 * runs again when the reference or the template changes.
 */
@Composable
fun IconRef.convertIconToDrawable(
    templateId: ContentTemplateId,
    iconsHelper: IconsHelper,
    serviceIconTypeConfig: TemplateServiceIconTypeConfig,
): Drawable? {
    val context = LocalContext.current
    val drawable by produceState<Drawable?>(null, this, templateId) {
        value = iconsHelper.resolveIcon(context, this@convertIconToDrawable, serviceIconTypeConfig.iconTypeFor(templateId)) as Drawable?
    }
    return drawable
}
