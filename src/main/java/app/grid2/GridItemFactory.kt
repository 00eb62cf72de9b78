/*
 * Decorates another TemplateFactory2 so that each template it creates sits inside a FrameLayout
 * themed with itemThemeOverlay. createTemplate builds the frame, has the inner factory create its
 * template against that frame, and adds the template's view to the frame. It returns both as a
 * TemplateWithView, while view types come straight from the inner factory.
 */
package app.grid2

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import app.tornado2.Template
import templates.TemplateFactory2

class GridItemFactory(
    val templateFactory: TemplateFactory2,
    @StyleRes val itemThemeOverlay: Int
) : TemplateFactory2 {

    override fun createTemplate(parent: ViewGroup): Template {
        // The overlay wraps the parent's context, so the frame, and any view built from its
        // context, resolve attributes through this theme.
        val context = ContextThemeWrapper(parent.context, itemThemeOverlay)
        val viewGroup = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With clipping turned off, the content can draw outside the frame's bounds and
            // padding.
            clipToPadding = false
            clipChildren = false
        }
        val contentTemplate = templateFactory.createTemplate(viewGroup)
        viewGroup.addView(
            contentTemplate.view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return TemplateWithView(contentTemplate, viewGroup)
    }

    override fun getViewType(viewType: Int): Int =
        templateFactory.getViewType(viewType)

    override val templateClass: Class<*> get() =
        TemplateWithView::class.java

    /**
     * Factories with the same inner factory and overlay compare equal, and hashCode combines the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridItemFactory) return false
        if (templateFactory != other.templateFactory) return false
        if (itemThemeOverlay != other.itemThemeOverlay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = templateFactory.hashCode()
        result = 31 * result + itemThemeOverlay
        return result
    }

    override fun toString(): String {
        return "GridItemFactory(templateFactory=$templateFactory, itemThemeOverlay=$itemThemeOverlay)"
    }
}
