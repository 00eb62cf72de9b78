package templates

import android.view.ViewGroup
import app.tornado2.Template

/**
 * Creates the templates of one kind, for a list or a grid.
 */
interface TemplateFactory2 {
    /** The class of the templates that this factory creates. */
    val templateClass: Class<*>

    fun createTemplate(parent: ViewGroup): Template

    /** The view type of the created templates; by default the one asked for. */
    fun getViewType(viewType: Int): Int = viewType

    /** How many spans the item at [position] takes in a grid. */
    fun spanSize(position: Int): Int = 1
}

/**
 * A template of [this] factory's kind. Not a member, so a factory that wraps another by delegation
 * (FixedWidthTemplateFactory, the slideshow's width-adjusting one) still has its own createTemplate
 * called.
 */
fun TemplateFactory2.create(parent: ViewGroup): Template = createTemplate(parent)
