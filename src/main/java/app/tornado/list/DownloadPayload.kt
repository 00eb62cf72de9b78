/*
 * Per-item Payload tying an entity id to its ActionInfo actions.
 */
package app.tornado.list

data class DownloadPayload(
    val entityId: String,
    val actionInfo: ActionInfo
) : Payload()
