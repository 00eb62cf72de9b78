package command.result

import toothpick.Scope

class SplashScopeHolder(
    val scope: Scope
) {
    /**
     * LinkedHashSet keeps registration order and drops nodes equal to one already added.
     */
    val registeredNodes: LinkedHashSet<SplashTaskNode> = LinkedHashSet()
}
