// Stand-in for toothpick's Kotlin property delegates (toothpick.ktp.delegate, not served by any registry
// here). A delegate registers with its owner when the property is created; the owner's
// Toothpick.inject(owner, scope) call (see DelegateNotifier) then resolves it from that scope.
package toothpick.ktp.delegate

import kotlin.reflect.KProperty
import toothpick.Scope

abstract class InjectDelegate<T : Any>(protected val clazz: Class<T>, protected val name: String?) {

    /** Called once the owner of this property has been injected into [scope]. */
    abstract fun onEntryPointInjected(scope: Scope)

    abstract val isEntryPointInjected: Boolean

    abstract val instance: T

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        check(isEntryPointInjected) {
            "${property.name} was read before its owner was injected with Toothpick.inject"
        }
        return instance
    }
}

/** Resolves its instance as soon as the owner is injected. */
class EagerDelegate<T : Any>(clazz: Class<T>, name: String?) : InjectDelegate<T>(clazz, name) {

    @Volatile
    private var value: T? = null

    override fun onEntryPointInjected(scope: Scope) {
        value = scope.getInstance(clazz, name)
    }

    override val isEntryPointInjected: Boolean get() = value != null

    override val instance: T get() = value!!
}

/** Remembers the owner's scope and resolves its instance on first read. */
class LazyDelegate<T : Any>(clazz: Class<T>, name: String?) : InjectDelegate<T>(clazz, name) {

    @Volatile
    private var scope: Scope? = null

    private val lazyInstance: T by lazy { scope!!.getInstance(clazz, name) }

    override fun onEntryPointInjected(scope: Scope) {
        this.scope = scope
    }

    override val isEntryPointInjected: Boolean get() = scope != null

    override val instance: T get() = lazyInstance
}
