package templates

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.breakpoint.SpanSizeLookup
import app.tornado2.Template

internal class ThemedTemplateFactory(
    override val templateClass: Class<out Template>,
    @LayoutRes private val layoutId: Int,
    private val templateConstructor: (View) -> Template,
    @StyleRes private val themeResId: Int?,
    private val spanSizeLookup: SpanSizeLookup?
) : TemplateFactory2 {
    /**
     * Creates a template from the given parent, inflating the layout from [layoutId] and then calling [templateConstructor].
     * Wraps context with [themeResId] if it is not null.
     */
    override fun createTemplate(parent: ViewGroup): Template {
        // A null theme falls back to the parent's context, so inflation behaves exactly like
        // TemplateFactory.
        val context = themeResId?.let { ContextThemeWrapper(parent.context, it) } ?: parent.context
        // The parent only supplies layout params; attachToRoot is false, so the view is returned
        // unattached.
        val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return templateConstructor(itemView)
    }

    /**
     * Without a lookup, every position spans one column.
     */
    override fun spanSize(position: Int) = spanSizeLookup?.valueFor(position) ?: 1
}
