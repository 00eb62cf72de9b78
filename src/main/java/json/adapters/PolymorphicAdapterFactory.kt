/*
 * Installs a ValueAdapters for exactly the given class, using the next adapter in the chain; the
 * default useKeyedObject of false means every value must be an object containing the key.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class PolymorphicAdapterFactory(private val type: Class<*>, private val key: String) :
    JsonAdapter.Factory {
    override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (this.type != requestedType) return null
        val adapter = moshi.nextAdapter<Any>(this, this.type, annotations)
        return ValueAdapters(adapter, key)
    }
}
