package app.provider

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter

import com.squareup.moshi.Moshi

// Moshi adapter factory for Bag2: use ParcelableSetAdapter for Bag2, else null
class ServiceConfigAdapterFactory : JsonAdapter.Factory {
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
