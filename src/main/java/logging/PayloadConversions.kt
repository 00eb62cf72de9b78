package logging

import androidx.paging.PagedList
import app.tornado.list.Payload

/** A single item payload as the payload list that TemplateBinder.update applies. */
fun Payload.payloadToList(): List<Any?> = listOf(this)

/**
 * The item that a one-item block (Solo, SpotlightContent) shows: the first of its paged items, or
 * null while none is loaded.
 */
fun PagedList<*>.unwrapPagedItems(): Any? = if (isEmpty()) null else get(0)
