package templates

import android.content.Context
import androidx.collection.SimpleArrayMap

/**
 * The template factories of a layout, by template name. Each entry makes the [TemplateFactory2]
 * for a context; an index equal to `templates.size()` stands for "no template factory".
 */
interface TemplateFactoryFactory {
    val templates: SimpleArrayMap<String?, (Context) -> TemplateFactory2>
}
