/*
 * Supplies a list adapter that drops unreadable elements: for exactly List of the element class,
 * it wraps Moshi's element adapter in JsonAdapterFactories.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.Types.newParameterizedType

internal class ClassAdapterFactory(private val elementClass: Class<*>) : JsonAdapter.Factory {
    private val listType = newParameterizedType(List::class.java, elementClass)

    override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Any other requested type is left to later factories in the chain.
        if (listType != requestedType) return null
        val adapter = moshi.adapter<Any>(elementClass)
        return JsonAdapterFactories(adapter)
    }
}
