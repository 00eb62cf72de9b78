/*
 * Gives Moshi the custom adapter for SfrPartnerDataResponse once this factory is added to a Moshi
 * builder.
 */
package plugin.sfr.user

import java.lang.reflect.Type

import com.obnomex.plugin.sfr.data.model.SfrPartnerDataResponse as PartnerDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class SfrPartnerDataAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The match is on the exact class, so other types, including Success and Failure, return
        // null and go to Moshi's other factories.
        return if (type == PartnerDataResponse::class.java) {
            SfrPartnerDataResponseAdapter(moshi)
        } else {
            null
        }
    }
}
