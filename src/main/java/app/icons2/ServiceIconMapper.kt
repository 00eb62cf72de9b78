/*
 * Picks a service icon type for each content template from a table of overrides, with one default
 * for templates not listed.
 */
package app.icons2

import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.drawable.ServiceIconType

class ServiceIconMapper(
    val defaultServiceIconType: ServiceIconType,
    vararg overrides: Pair<ContentTemplateId, ServiceIconType>,
) {
    /**
     * A repeated template id keeps its last pair.
     */
    val overrides: Map<ContentTemplateId, ServiceIconType> = mapOf(*overrides)

    /** Get the ServiceIconType for a specific template. */
    fun iconTypeFor(id: ContentTemplateId): ServiceIconType {
        return overrides[id] ?: defaultServiceIconType
    }
}
