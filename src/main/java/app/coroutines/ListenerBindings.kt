package app.coroutines

import binder.TemplateListener
import callbacks.ActionCallback

/**
 * A block view's item listener (a two-argument reaction, block and item) bound to the block and the
 * item it shows, as the template's click listener; the template's own argument is not passed on.
 * A null listener gives none.
 */
@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>?.toDispatchEntry(block: Any?, item: Any?): TemplateListener? =
    this?.let { listener -> { _: Any? -> (listener as (Any?, Any?) -> Any?).invoke(block, item) } }

/**
 * A block view's item action listener (block, item and action index) bound to the block and the
 * item, as the template's action listener, which gives the index. A null listener gives none.
 */
@Suppress("UNCHECKED_CAST")
fun Function3<*, *, *, *>?.toActionLambda(block: Any?, item: Any?): ActionCallback? =
    this?.let { listener -> { index: Int -> (listener as (Any?, Any?, Any?) -> Any?).invoke(block, item, index) } }
