/*
 * Immutable tree node holding a task, its name, its error bit and its child nodes.
 */
package command.result

data class SplashTaskNode(
    val task: ExecutableCommand,
    val name: String,
    val errorBit: Int,
    val children: Set<SplashTaskNode>
)
