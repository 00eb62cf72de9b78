/*
 * Reads and writes EmailInputField as a JSON object with the keys title, mandatory and value.
 * fromJson accepts the keys in any order, skips unknown ones, and rejects a null title or
 * mandatory at once or an absent one after the object closes. Whether value appeared decides
 * between the plain constructor and a cached reflective one that defaults value to null. The
 * validator property is neither read nor written here and stays uninitialized on a decoded field.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ⚠️ This class was generated from annotations in [EmailInputField] class.
 */
internal class EmailInputFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailInputField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory", "value")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val mandatoryAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mandatory")

    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "value")

    @Volatile
    private var constructorRef: Constructor<EmailInputField>? = null

    public override fun fromJson(reader: JsonReader): EmailInputField {
        var title: String? = null
        var mandatory: Boolean? = null
        var value: String? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> mandatory = mandatoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mandatory", "mandatory", reader)
                2 -> {
                    value = valueAdapter.fromJson(reader)
                    // Clears bit 2 for value, the third parameter and the only one with a default,
                    // so a present key, even holding null, selects the plain constructor.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"title":"Email","mandatory":true} never clears the bit, so mask stays -1
        // and the reflective path runs with value defaulted to null.
        if (mask == 0xfffffffb.toInt()) {
            return EmailInputField(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory",
                            reader),
                    value = value
            )
        } else {
            // Looked up once and kept in constructorRef; the parameters are title, mandatory and
            // value, then the Int mask and the default-constructor marker, for which null is
            // passed.
            val localConstructor: Constructor<EmailInputField> = this.constructorRef ?:
                    EmailInputField::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                    value,
                    mask,
                    null
            )
        }
    }

    /**
     * A null field throws rather than being written as JSON null; the three keys always go out in
     * constructor order.
     */
    public override fun toJson(writer: JsonWriter, value: EmailInputField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("mandatory")
        mandatoryAdapter.toJson(writer, value.mandatory)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EmailInputField").append(')')
    }
}
