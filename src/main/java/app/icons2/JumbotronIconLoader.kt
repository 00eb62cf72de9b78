package app.icons2

import android.content.Context
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper

/**
 * Resolves the JumbotronSquare icon from the template factory's helper and icon type config.
 */
class JumbotronIconLoader(
    private val templateFactory: CommonJumbotronSquareTemplateFactory,
    private val context: Context,
    private val icon: Icon?,
) {

    /**
     * Loads the JumbotronSquare icon based on the resolved icon type.
     */
    suspend fun load(): Any? {
        // A null icon or a null name passes a null ref to resolveIcon.
        return IconsHelper.resolveIcon(
            iconsHelper = templateFactory.iconsHelper,
            context = context,
            icon = icon?.name?.let { IconRef.ServiceIcon(name = it) },
            iconType = templateFactory.serviceIconTypeConfig.iconTypeFor(ContentTemplateId.JumbotronSquare),
        )
    }
}
