/*
 * Installs DefaultValueAdapter for exactly the given class, so subclasses and generic types get
 * null and fall through.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class DefaultValueAdapterFactory(
    private val type: Class<*>,
    private val defaultValue: Any?
) : JsonAdapter.Factory {
    override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (this.type != requestedType) return null
        // nextAdapter skips this factory, avoiding a loop back into itself.
        val adapter = moshi.nextAdapter<Any>(this, this.type, annotations)
        return DefaultValueAdapter(adapter, defaultValue)
    }
}
