/*
 * Reads and writes ConfirmationCheckboxField as a JSON object with the keys title, errorMessage,
 * value and defaultValue. fromJson gathers the fields in any order and tracks in a bit mask
 * whether value, the only parameter with a default, appeared; if it did, the plain constructor is
 * called, otherwise a cached reflective constructor that takes the mask and fills value with its
 * default. toJson writes the four keys in a fixed order.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ⚠️ This class was generated from annotations in [ConfirmationCheckboxField] class.
 */
internal class ConfirmationCheckboxFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmationCheckboxField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "errorMessage", "value",
            "defaultValue")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val errorMessageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * javaObjectType gives a boxed Boolean adapter that can carry null, unlike the primitive
     * adapter used for the non-null defaultValue.
     */
    private val valueAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    private val defaultValueAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "defaultValue")

    @Volatile
    private var constructorRef: Constructor<ConfirmationCheckboxField>? = null

    public override fun fromJson(reader: JsonReader): ConfirmationCheckboxField {
        var title: String? = null
        var errorMessage: String? = null
        var value: Boolean? = null
        var defaultValue: Boolean? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                // errorMessage is nullable, so a JSON null is kept as is and an absent key leaves
                // it null.
                1 -> errorMessage = errorMessageAdapter.fromJson(reader)
                2 -> {
                    value = valueAdapter.fromJson(reader)
                    // Clears bit 2, which stands for the third constructor parameter, value; a
                    // JSON null clears it too.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> defaultValue = defaultValueAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultValue", "defaultValue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when the value key was present: an object with all four keys leaves mask at
        // 0xfffffffb and takes this branch, while one without value leaves it at -1 and falls
        // through.
        if (mask == 0xfffffffb.toInt()) {
            return ConfirmationCheckboxField(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    errorMessage = errorMessage,
                    value = value,
                    defaultValue = defaultValue ?: throw Util.missingProperty("defaultValue",
                            "defaultValue", reader)
            )
        } else {
            // Matches the four parameter types followed by an Int mask and the default-constructor
            // marker, the shape Kotlin gives a constructor with default arguments; each set bit in
            // the mask makes it substitute that parameter's default.
            val localConstructor: Constructor<ConfirmationCheckboxField> = this.constructorRef ?:
                    ConfirmationCheckboxField::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    errorMessage,
                    value,
                    defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                    mask,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: ConfirmationCheckboxField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("errorMessage")
        errorMessageAdapter.toJson(writer, value.errorMessage)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("defaultValue")
        defaultValueAdapter.toJson(writer, value.defaultValue)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConfirmationCheckboxField").append(')')
    }
}
