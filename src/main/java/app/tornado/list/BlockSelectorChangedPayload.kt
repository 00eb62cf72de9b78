/*
 * Pairs an untyped block with a selector index as a list-level BasePayload.
 */
package app.tornado.list

data class BlockSelectorChangedPayload(
    val block: Any?,
    val selectorIndex: Int
) : BasePayload()
