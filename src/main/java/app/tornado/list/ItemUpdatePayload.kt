package app.tornado.list

/**
 * Lifts a per-item Payload to BasePayload, tagged with the position it targets.
 */
data class ItemUpdatePayload(
    val itemPosition: Int,
    val payload: Payload
) : BasePayload()
