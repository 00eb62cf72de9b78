package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type

/**
 * Moshi factory for one enum type: names come from each constant's @Json(name) (else the constant
 * name), and a name the enum does not know reads as [unknownFallback] instead of failing.
 */
class EnumAdapterFactory<T : Enum<T>>(
    private val enumType: Class<T>,
    private val unknownFallback: T?,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (annotations.isEmpty() && Types.getRawType(type) == enumType) {
            EnumJsonAdapter.create(enumType).withUnknownFallback(unknownFallback).nullSafe()
        } else {
            null
        }
}
