package binder

import callbacks.ActionCallback
import app.tornado2.Template

/**
 * A template listener: called with the template's argument. R8 merged every lambda passed here into
 * app.dispatch3.ActionLambda (a Function1), so the implementers import this type under that name.
 */
typealias TemplateListener = (Any?) -> Any?

/**
 * Binds an item of type [T] to a tornado [Template] with its six listeners, and applies partial
 * updates (payloads) to a template that is already bound.
 *
 * Declared out: a binder of a narrower item type stands where callers pass untyped items; an item
 * of another type fails at the binder's own cast.
 */
interface TemplateBinder<out T> {
    /** Binds [item] to [template]; a null item clears the template. */
    fun bind(
        item: @UnsafeVariance T?,
        template: Template,
        onItemClickListener: TemplateListener?,
        onItemLongClickListener: ActionCallback?,
        onBookmarkClickListener: ActionCallback?,
        onDownloadRequiredListener: TemplateListener?,
        onRetryDownloadListener: TemplateListener?,
        onStartDownloadListener: TemplateListener?
    )

    /** Applies [payloads] (a partial rebind) to the already bound [template]. */
    fun update(template: Template, payloads: List<Any?>)
}
