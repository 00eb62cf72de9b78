package templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.tornado2.Template

/**
 * A simple [TemplateFactory] that takes a [layoutId] and [templateConstructor] for the [templateClass].
 * The factory will inflate the layout with the id of [layoutId] and pass it to [templateConstructor] to
 * create the [templateClass] instance.
 */
internal class TemplateFactory(
    override val templateClass: Class<out Template>,
    @LayoutRes private val layoutId: Int,
    private val templateConstructor: (View) -> Template,
) : TemplateFactory2 {
    /**
     * Creates a template from the given parent, inflating the layout from [layoutId] and then calling [templateConstructor].
     */
    override fun createTemplate(parent: ViewGroup): Template {
        // Passing parent with attachToRoot false gives the root its layout params without adding
        // it to parent.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return templateConstructor(itemView)
    }

    /**
     * Every item always occupies a single span.
     */
    override fun spanSize(position: Int) = 1
}
