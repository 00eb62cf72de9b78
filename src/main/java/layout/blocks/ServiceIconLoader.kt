/*
 * Resolves a service icon on demand. The icon's name, if present, becomes a service IconRef, and
 * the factory's IconsHelper resolves it using the service icon type configured for the MimeRel
 * template. The call suspends, so it must run inside a coroutine.
 */
package layout.blocks

import android.content.Context
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory

/**
 * Effecteur suspendu pour charger une icône de service via IconsHelper.
 */
internal class ServiceIconLoader(
    private val factory: TvMimeRelTemplateFactory,
    private val context: Context,
    private val icon: Icon?,
) {
    /**
     * Returns whatever resolveIcon produces, typed as Any?.
     */
    suspend operator fun invoke(): Any? {
        val iconsHelper: IconsHelper = factory.iconsHelper
        // A null icon or a null name yields a null iconRef, which is still passed to resolveIcon.
        val iconRef: IconRef.ServiceIcon? = icon?.name?.let { IconRef.ServiceIcon(it) }
        // Always looked up for MimeRel, whatever the icon.
        val serviceIconType: ServiceIconType =
            factory.serviceIconTypeConfig.iconTypeFor(ContentTemplateId.MimeRel)
        return iconsHelper.resolveIcon(
            context = context,
            iconRef = iconRef,
            serviceIconType = serviceIconType,
        )
    }
}
