package app.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi factory for one enum type: names come from each constant's @Json(name) (else the constant
 * name), and a name the enum does not know reads as [unknownFallback] instead of failing.
 */
class EnumAdapterFactory<T : Enum<T>>(
    private val enumType: Class<T>,
    private val unknownFallback: T?,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != enumType) return null
        val constants = enumType.enumConstants
        val names = constants.map { enumType.getField(it.name).getAnnotation(Json::class.java)?.name ?: it.name }
        val options = JsonReader.Options.of(*names.toTypedArray())
        return object : JsonAdapter<T>() {
            override fun fromJson(reader: JsonReader): T? {
                val index = reader.selectString(options)
                if (index != -1) return constants[index]
                reader.skipValue()
                return unknownFallback
            }

            override fun toJson(writer: JsonWriter, value: T?) {
                writer.value(value?.let { names[it.ordinal] })
            }
        }.nullSafe()
    }
}
