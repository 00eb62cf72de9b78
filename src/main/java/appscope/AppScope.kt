package appscope

import toothpick.Scope

/**
 * The application's root scope, published for code that has no injection.
 */
object AppScope {
    @JvmStatic
    lateinit var scope: Scope
}
