/*
 * Child configurator that adds nothing, so nodes using it get no children.
 */
package command.result

internal object EmptyNodeConfigurator : Function1<SplashScopeHolder, Unit> {
    override fun invoke(scopeHolder: SplashScopeHolder) = Unit
}
