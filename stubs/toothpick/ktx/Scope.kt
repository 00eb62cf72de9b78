// Stand-in for toothpick's Kotlin extensions (toothpick.ktx, not served by any registry here):
// reified lookups on a real toothpick Scope.
package toothpick.ktx

import kotlin.reflect.KClass
import toothpick.Scope

inline fun <reified T : Any> Scope.getInstance(name: String? = null): T = getInstance(T::class.java, name)

inline fun <reified T : Any> Scope.getInstance(name: KClass<out Annotation>): T =
    getInstance(T::class.java, name.java.canonicalName)
