// Stand-in for toothpick's Kotlin property delegates (toothpick.ktp.delegate, not served by any registry
// here): the `by inject()`, `by eagerInject()` and `by EagerDelegateProvider(...)` entry points.
package toothpick.ktp.delegate

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** Makes an [EagerDelegate] and registers it with the object that owns the property. */
class EagerDelegateProvider<T : Any>(private val clazz: Class<T>, private val name: String? = null) {

    constructor(clazz: KClass<T>) : this(clazz.java)

    constructor(clazz: KClass<T>, name: KClass<out Annotation>) : this(clazz.java, name.java.canonicalName)

    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): InjectDelegate<T> =
        EagerDelegate(clazz, name).also { DelegateNotifier.registerDelegate(thisRef, it) }
}

/** Makes a [LazyDelegate] and registers it with the object that owns the property. */
class LazyDelegateProvider<T : Any>(private val clazz: Class<T>, private val name: String? = null) {

    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): InjectDelegate<T> =
        LazyDelegate(clazz, name).also { DelegateNotifier.registerDelegate(thisRef, it) }
}

inline fun <reified T : Any> inject(): LazyDelegateProvider<T> = LazyDelegateProvider(T::class.java)

inline fun <reified T : Any> inject(name: KClass<out Annotation>): LazyDelegateProvider<T> =
    LazyDelegateProvider(T::class.java, name.java.canonicalName)

inline fun <reified T : Any> eagerInject(): EagerDelegateProvider<T> = EagerDelegateProvider(T::class.java)

inline fun <reified T : Any> eagerInject(name: KClass<out Annotation>): EagerDelegateProvider<T> =
    EagerDelegateProvider(T::class.java, name.java.canonicalName)
