/*
 * Resolves the icon shown in a JumbotronSquare template. It asks the template factory's icons
 * helper, passing the icon type the factory's config gives for JumbotronSquare.
 */
package app.icons2

import android.content.Context
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper

class JumbotronIconLoader(
    private val templateFactory: CommonJumbotronSquareTemplateFactory,
    private val context: Context,
    private val icon: Icon?,
) {

    /**
     * Loads the JumbotronSquare icon based on the resolved icon type.
     */
    suspend fun load(): Any? {
        // A null icon or icon name sends a null iconRef, so the helper's own null handling decides
        // the result.
        return templateFactory.iconsHelper.resolveIcon(
            context = context,
            iconRef = icon?.name?.let { IconRef.ServiceIcon(serviceCode = it) },
            serviceIconType = templateFactory.serviceIconTypeConfig.iconTypeFor(ContentTemplateId.JumbotronSquare),
        )
    }
}
