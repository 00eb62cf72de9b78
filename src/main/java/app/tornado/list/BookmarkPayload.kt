/*
 * A Payload holding an action index and a boolean state, compared by value.
 */
package app.tornado.list

data class BookmarkPayload(
    val actionIndex: Int,
    val state: Boolean
) : Payload()
