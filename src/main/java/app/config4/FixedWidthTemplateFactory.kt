/*
 * Wraps another template factory and delegates every member to it, but sets the layout width of
 * each created template's view to the fixed width.
 */
package app.config4

import android.view.ViewGroup

import templates.TemplateFactory2 as TemplateFactory

import app.tornado2.Template as BaseTemplate

class FixedWidthTemplateFactory(
    val delegate: TemplateFactory,
    val width: Int,
) : TemplateFactory by delegate {

    override fun createTemplate(parent: ViewGroup): BaseTemplate =
        delegate.createTemplate(parent).apply {
            view.layoutParams.width = width
        }
}
