package serviceicon

import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.drawable.ServiceIconType

/**
 * Which service icon type each content template uses: its own override, else the default type.
 */
class TemplateServiceIconTypeConfig(
    val defaultServiceIconType: ServiceIconType,
    val overrides: Map<ContentTemplateId, ServiceIconType> = emptyMap(),
) {
    fun iconTypeFor(templateId: ContentTemplateId): ServiceIconType =
        overrides[templateId] ?: defaultServiceIconType
}
