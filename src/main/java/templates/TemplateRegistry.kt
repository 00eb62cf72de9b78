package templates

import android.view.View
import androidx.collection.SimpleArrayMap
import app.tornado2.Template

class TemplateRegistry(
    internal val templates: SimpleArrayMap<String?, (View) -> Template>
) : TemplateFactoryFactory {

    class TemplateRegistryBuilder private constructor(
        internal val templates: SimpleArrayMap<String?, (View) -> Template>
    ) {

        constructor() : this(SimpleArrayMap())

        /**
         * Copies the registry's map, so registering on this builder leaves the source registry
         * unchanged.
         */
        internal constructor(
            locator: TemplateRegistry
        ) : this(SimpleArrayMap(locator.templates))

        /**
         * A repeated name replaces the earlier creator; null is an accepted key.
         */
        fun register(name: String?, creator: (View) -> Template) {
            templates.put(name, creator)
        }
    }
}
