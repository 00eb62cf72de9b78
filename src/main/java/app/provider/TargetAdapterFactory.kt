/*
 * Serves LayoutTargetAdapter only when exactly Target is requested. It wraps the next Target
 * adapter in the chain, and returns null for all other types.
 */
package app.provider

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class TargetAdapterFactory : JsonAdapter.Factory {

    override fun create(requestedType: Type, annotations: Set<out Annotation>, moshi: Moshi): JsonAdapter<Target>? {
        if (requestedType != Target::class.java) return null
        return LayoutTargetAdapter(delegate = moshi.nextAdapter(this, Target::class.java, annotations))
    }
}
