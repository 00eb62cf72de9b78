// Stand-in for toothpick's Kotlin binding DSL (toothpick.ktp.binding, not served by any registry here):
// thin Kotlin wrappers over the real toothpick.config.Binding chain of toothpick 3.1.0.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding

/** Wraps [Binding.CanBeNamed]: a binding that can still receive a name before its target. */
class CanBeNamed<T : Any>(@PublishedApi internal val canBeNamed: Binding<T>.CanBeNamed) : CanBeBound<T>(canBeNamed) {

    fun withName(name: String): CanBeBound<T> = CanBeBound(canBeNamed.withName(name))

    /** The name is the qualifier annotation's canonical name, as toothpick uses for lookups. */
    fun <A : Annotation> withName(annotationClass: KClass<A>): CanBeBound<T> =
        CanBeBound(canBeNamed.withName(annotationClass.java))
}

/** Wraps [Binding.CanBeBound]: the target of a binding (class, instance or provider). */
open class CanBeBound<T : Any>(@PublishedApi internal val canBeBound: Binding<T>.CanBeBound) {

    fun singleton(): Binding<T>.CanBeReleasable = canBeBound.singleton()

    fun toInstance(instance: T) {
        canBeBound.toInstance(instance)
    }

    fun to(implClass: KClass<out T>): Binding<T>.CanBeSingleton = canBeBound.to(implClass.java)

    inline fun <reified P : T> to(): Binding<T>.CanBeSingleton = canBeBound.to(P::class.java)

    fun toClass(implClass: KClass<out T>): Binding<T>.CanBeSingleton = canBeBound.to(implClass.java)

    inline fun <reified P : T> toClass(): Binding<T>.CanBeSingleton = canBeBound.to(P::class.java)

    fun toProvider(providerClass: KClass<out Provider<out T>>): Binding<T>.CanProvideSingletonOrSingleton =
        canBeBound.toProvider(providerClass.java)

    fun toProviderInstance(provider: Provider<out T>): Binding<T>.CanProvideSingleton =
        canBeBound.toProviderInstance(provider)
}
