/*
 * Moshi adapter converting PasswordInputField to and from a JSON object with title, mandatory,
 * errorMessage and value. fromJson matches keys by index in options, gathers the values in locals,
 * and records in mask whether value was present. When value was present it calls the primary
 * constructor; otherwise it uses a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes the four keys in order, and the transient validator is neither
 * read nor written.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordInputFieldJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordInputField>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "mandatory",
        "errorMessage",
        "value"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "mandatory"
    )

    /**
     * Used for both errorMessage and value, so either may be null in JSON.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "errorMessage"
    )

    @Volatile
    private var constructorRef: Constructor<PasswordInputField>? = null

    override fun fromJson(reader: JsonReader): PasswordInputField {
        var title: String? = null
        var mandatory: Boolean? = null
        var errorMessage: String? = null
        var value: String? = null
        // -1 sets every bit; only bit 3, the position of value in the constructor, is ever
        // cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
            }
            // mandatory has no default, so it is required just like title.
            1 -> {
                mandatory = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
            }
            2 -> errorMessage = stringAdapter.fromJson(reader)
            // An explicit null still clears the bit, so the field takes null from JSON rather than
            // the constructor default.
            3 -> {
                value = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
        }
        reader.endObject()
        // The defaulted "value" was read, so the primary constructor can be used.
        return if (mask == 0xfffffff7.toInt()) {
            PasswordInputField(title ?: throw Util.missingProperty("title", "title", reader),
                mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage,
                value
            )
        } else {
            // Reached only when value is absent: mask stays -1 with bit 3 set, and the defaults
            // constructor evaluates value's default, which is null in the class. Its parameters
            // are the four properties, the int mask and Moshi's marker class.
            val localConstructor: Constructor<PasswordInputField> = this.constructorRef
                ?: PasswordInputField::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter.
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage,
                value,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PasswordInputField?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.name("mandatory")
        this.booleanAdapter.toJson(writer, value.mandatory)
        writer.name("errorMessage")
        this.stringAdapter.toJson(writer, value.errorMessage)
        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PasswordInputField)"
    }
}
