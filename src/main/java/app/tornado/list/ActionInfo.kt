package app.tornado.list

/**
 * Action information for items
 *
 * @property primary Primary action.
 * @property secondary Secondary Actions ids.
 * @property links Link Actions ids.
 */
data class ActionInfo(
    val primary: Boolean,
    val secondary: List<Int>,
    val links: List<Int>
)
