package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Polymorphic factory for [baseType]: the string under [labelKey] picks the subtype. Labels with
 * no registered subtype are read as [defaultType] when one is set; Moshi's
 * [PolymorphicJsonAdapterFactory] does the reading, with the default type's adapter as fallback.
 */
class PolymorphicBuilder<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
    private val subtypes: List<Pair<Class<out T>, String>>,
    private val defaultType: Class<out T>?,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        var factory = PolymorphicJsonAdapterFactory.of(baseType, labelKey)
        for ((subtype, label) in subtypes) factory = factory.withSubtype(subtype, label)
        if (defaultType != null) factory = factory.withFallbackJsonAdapter(moshi.adapter<Any>(defaultType))
        return factory.create(type, annotations, moshi)
    }

    class Builder<T>(private val baseType: Class<T>, private val labelKey: String) {
        private val subtypes = mutableListOf<Pair<Class<out T>, String>>()

        @JvmField
        var defaultType: Class<out T>? = null

        fun withSubtype(subtype: Class<out T>, label: String): Builder<T> = apply { subtypes += subtype to label }

        fun build(): JsonAdapter.Factory = PolymorphicBuilder(baseType, labelKey, subtypes.toList(), defaultType)
    }
}
