/*
 * Maps template names, null included, to functions that build a TemplateFactory2 from a Context;
 * the Builder collects these entries, starting empty or from a registry's map.
 */
package templates

import android.content.Context
import androidx.collection.SimpleArrayMap

class TemplateRegistry(
    override val templates: SimpleArrayMap<String?, (Context) -> TemplateFactory2>
) : TemplateFactoryFactory {

    class Builder private constructor(
        internal val templates: SimpleArrayMap<String?, (Context) -> TemplateFactory2>
    ) {

        constructor() : this(SimpleArrayMap())

        internal constructor(
            locator: TemplateRegistry
        ) : this(SimpleArrayMap(locator.templates))

        fun register(name: String?, creator: (Context) -> TemplateFactory2) {
            // A repeated name replaces the earlier creator.
            templates.put(name, creator)
        }
    }
}
