// Stand-in for toothpick's Kotlin property delegates (toothpick.ktp.delegate, not served by any registry
// here): keeps the delegates of each owner and resolves them when Toothpick.inject(owner, scope) runs,
// by wrapping toothpick's own Injector (field Toothpick.injector of toothpick-runtime 3.1.0).
package toothpick.ktp.delegate

import java.util.WeakHashMap
import toothpick.Injector
import toothpick.Scope
import toothpick.Toothpick

object DelegateNotifier {

    private val delegates = WeakHashMap<Any, MutableList<InjectDelegate<*>>>()

    private val injectorField = Toothpick::class.java.getDeclaredField("injector").apply { isAccessible = true }

    /** Runs toothpick's member injection, then fills the owner's delegates from the same scope. */
    private class DelegatingInjector(private val wrapped: Injector) : Injector {
        override fun <T : Any?> inject(obj: T, scope: Scope) {
            wrapped.inject(obj, scope)
            if (obj != null) notifyDelegates(obj, scope)
        }
    }

    fun registerDelegate(owner: Any, delegate: InjectDelegate<*>) {
        installInjector()
        synchronized(delegates) {
            delegates.getOrPut(owner) { mutableListOf() }.add(delegate)
        }
    }

    fun notifyDelegates(owner: Any, scope: Scope) {
        val ownerDelegates = synchronized(delegates) { delegates[owner]?.toList() } ?: return
        ownerDelegates.forEach { it.onEntryPointInjected(scope) }
    }

    private fun installInjector() {
        synchronized(injectorField) {
            val current = injectorField.get(null) as Injector
            if (current !is DelegatingInjector) injectorField.set(null, DelegatingInjector(current))
        }
    }
}
