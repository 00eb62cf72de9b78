package app.config4

import android.view.ViewGroup

import factory.TemplateFactory

import templates.BaseTemplate

/**
 * Applies a fixed pixel width to each created view. Everything else delegates.
 */
class FixedWidthTemplateFactory(
    val delegate: TemplateFactory,
    val width: Int,
) : TemplateFactory by delegate {

    override fun createView(parent: ViewGroup): BaseTemplate =
        delegate.createView(parent).apply {
            view.layoutParams.width = width
        }
}
