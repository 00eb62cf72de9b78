/*
 * Exposes three nullable string properties; ratio defaults to 0f when omitted.
 */
package app.request.params

class RequestParams(
    ids: IntArray?,
    label: String?,
    ratio: Float = 0f,
    val first: String?,
    val second: String?,
    val third: String?,
    flag: Boolean
)
