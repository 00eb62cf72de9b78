/*
 * Factory that returns null; LifecycleOwnerLookup uses it as its composition local's default.
 */
package app.compose.view

public object NullProvider : Function0<Any?> {
    override fun invoke(): Any? = null
}
