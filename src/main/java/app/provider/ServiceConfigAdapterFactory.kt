package app.provider

import app.bag.Bag2
import java.lang.reflect.Type
import json.JsonAdapter
import json.JsonAdapterFactory
import json.Moshi

// Moshi adapter factory for Bag2: use ParcelableSetAdapter for Bag2, else null
class ServiceConfigAdapterFactory : JsonAdapterFactory {
    /**
     * Only the exact Bag2 class matches; any other type returns null so Moshi tries the next
     * factory.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return if (type != Bag2::class.java) {
            null
        } else ParcelableSetAdapter(moshi)
    }
}
