package app.icons2

import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.drawable.ServiceIconType

class ServiceIconSettings(
    val defaultServiceIconType: ServiceIconType,
    vararg overrides: Pair<Class<*>, ServiceIconType>,
) {
    /**
     * Duplicate template classes keep the last pair, as mapOf lets later entries win.
     */
    val serviceIconTypes: Map<Class<*>, ServiceIconType> = mapOf(*overrides)
}
