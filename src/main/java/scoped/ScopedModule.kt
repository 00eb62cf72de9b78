package scoped

import toothpick.Scope
import toothpick.config.Module

/**
 * Installed with the application scope. Nothing in the tree says what it binds, so it binds nothing yet.
 */
@Suppress("UNUSED_PARAMETER")
class ScopedModule(scope: Scope) : Module()
