// Stand-in for toothpick's Kotlin binding DSL (toothpick.ktp.binding, not served by any registry here):
// `bind<T>()` on a real toothpick Module.
package toothpick.ktp.binding

import kotlin.reflect.KClass
import toothpick.config.Module

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

fun <T : Any> Module.bind(key: KClass<T>): CanBeNamed<T> = CanBeNamed(bind(key.java))
