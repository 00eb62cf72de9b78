package command.result

import toothpick.Scope

class SplashScopeHolder(
    val scope: Scope
) {
    /**
     * LinkedHashSet keeps registration order and drops nodes equal to one already added.
     */
    val registeredNodes: LinkedHashSet<SplashTaskNode> = LinkedHashSet()

    /**
     * Registers a node running the [taskClass] instance of the scope; [configureChildren] fills a
     * holder of the same scope with the nodes that run after it.
     */
    fun addNode(
        taskClass: Class<out ExecutableCommand>,
        name: String,
        errorBit: Int,
        configureChildren: (SplashScopeHolder) -> Any?
    ) {
        val children = SplashScopeHolder(scope).apply { configureChildren(this) }.registeredNodes
        registeredNodes.add(SplashTaskNode(scope.getInstance(taskClass), name, errorBit, children))
    }
}
