/*
 * Converts a GenderProfileField to and from JSON with all seven constructor properties. fromJson
 * reads keys in any order, skips unknown ones and checks required properties after the object
 * closes; when "value" was absent it builds the object through the constructor that applies
 * defaults, found once by reflection and cached. toJson writes every property in declaration
 * order.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderProfileFieldJsonAdapter(moshi: Moshi) : JsonAdapter<GenderProfileField>() {
    /**
     * Cached after the first reflective lookup and volatile so other threads see it; two threads
     * racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GenderProfileField>? = null

    /**
     * The order here fixes the case numbers 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory", "errorMessage", "storage", "value", "availableValues", "unselectedText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "mandatory")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val storageAdapter: JsonAdapter<StorageInfo> = moshi.adapter(StorageInfo::class.java, emptySet(), "storage")
    /**
     * Built from a parameterized type so the SelectorItem's key is read as a FormGender.
     */
    private val valueAdapter: JsonAdapter<SelectorItem<FormGender>?> = moshi.adapter(
        Types.newParameterizedType(SelectorItem::class.java, FormGender::class.java),
        emptySet(), "value"
    )
    /**
     * Reads availableValues as a list of the same SelectorItem type.
     */
    private val availableValuesAdapter: JsonAdapter<List<SelectorItem<FormGender>>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(SelectorItem::class.java, FormGender::class.java)),
        emptySet(), "availableValues"
    )

    override fun fromJson(reader: JsonReader): GenderProfileField {
        reader.beginObject()
        // Bit 4 is cleared once "value" has been read, so its default is not applied
        var mask = -1
        var title: String? = null
        var mandatory: Boolean? = null
        var errorMessage: String? = null
        var storage: StorageInfo? = null
        var value: SelectorItem<FormGender>? = null
        var availableValues: List<SelectorItem<FormGender>>? = null
        var unselectedText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a non-null property throws immediately rather than waiting for
                // the missing check.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
                // Unlike title and unselectedText, a JSON null here is kept instead of thrown on.
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                3 -> storage = storageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storage", "storage", reader)
                4 -> {
                    // An explicit JSON null still counts as present and clears the bit.
                    value = valueAdapter.fromJson(reader)
                    mask = -17
                }
                5 -> availableValues = availableValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableValues", "availableValues", reader)
                6 -> unselectedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unselectedText", "unselectedText", reader)
            }
        }
        reader.endObject()
        // The mask only ever holds -1 or -17, so this branch means value was present and the plain
        // constructor can take it.
        if (mask == -17) {
            // Required properties still missing throw here, naming the absent key; errorMessage
            // and value may stay null.
            return GenderProfileField(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage = errorMessage,
                storage = storage ?: throw Util.missingProperty("storage", "storage", reader),
                value = value,
                availableValues = availableValues ?: throw Util.missingProperty("availableValues", "availableValues", reader),
                unselectedText = unselectedText ?: throw Util.missingProperty("unselectedText", "unselectedText", reader)
            )
        }
        // Falls back to the synthetic constructor that applies the default for "value"
        val localConstructor: Constructor<GenderProfileField> = this.constructorRef
            ?: GenderProfileField::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, StorageInfo::class.java,
                SelectorItem::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the mask and a null marker after the seven properties; with bit 4 set the
        // constructor replaces the passed value, null here, with its default.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            errorMessage,
            storage ?: throw Util.missingProperty("storage", "storage", reader),
            value,
            availableValues ?: throw Util.missingProperty("availableValues", "availableValues", reader),
            unselectedText ?: throw Util.missingProperty("unselectedText", "unselectedText", reader),
            mask,
            null
        )
    }

    /**
     * Writes each property, including a null errorMessage or value, through the same adapters
     * fromJson uses, so the output can be read back.
     */
    override fun toJson(writer: JsonWriter, value: GenderProfileField?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("storage")
        storageAdapter.toJson(writer, value.storage)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("availableValues")
        availableValuesAdapter.toJson(writer, value.availableValues)
        writer.name("unselectedText")
        stringAdapter.toJson(writer, value.unselectedText)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the buffer for the fixed text.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("GenderProfileField").append(')')
        return sb.toString()
    }
}
