/*
 * Reads and writes TextInputProfileField as a JSON object of eight properties with Moshi. fromJson
 * matches names through options and skips unknown ones. It rejects an explicit null for title,
 * mandatory, storage or inputType and requires those four to be present, while a mask records
 * whether value and helperText were read. That mask picks between the primary constructor and a
 * reflective call of the defaults constructor, which is looked up once and kept in constructorRef.
 * toJson writes all eight names in a fixed order.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.obnomex.feature.form.domain.annotation.IntInputType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextInputProfileFieldJsonAdapter(moshi: Moshi) : JsonAdapter<TextInputProfileField>() {
    /**
     * Volatile so that a constructor found by one thread is seen by the others; two threads may
     * both look it up and get the same result.
     */
    @Volatile
    private var constructorRef: Constructor<TextInputProfileField>? = null

    /**
     * This order fixes the indices 0 to 7 matched below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory", "errorMessage", "storage", "value", "helperText", "inputType", "regex")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "mandatory")
    /**
     * Shared by errorMessage, value, helperText and regex; a JSON null reads as null here without
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val storageAdapter: JsonAdapter<StorageInfo> = moshi.adapter(StorageInfo::class.java, emptySet(), "storage")

    /**
     * The qualifier makes Moshi use the adapter registered for IntInputType instead of the plain
     * Int adapter.
     */
    private val intAtIntInputTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(IntInputType()), "inputType")

    override fun fromJson(reader: JsonReader): TextInputProfileField {
        reader.beginObject()
        // Bits 4 (value) and 5 (helperText) are cleared once read, so their defaults are not applied
        var mask = -1
        var title: String? = null
        var mandatory: Boolean? = null
        var errorMessage: String? = null
        var storage: StorageInfo? = null
        var value: String? = null
        var helperText: String? = null
        var inputType: Int? = null
        var regex: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here; an absent property fails later with
                // missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                3 -> storage = storageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storage", "storage", reader)
                4 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    // Even a JSON null counts as read, so value becomes null rather than its
                    // default.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    helperText = nullableStringAdapter.fromJson(reader)
                    // Reading both fields leaves -1 and 0xffffffef and 0xffffffdf = 0xffffffcf,
                    // the mask tested below; reading only value leaves 0xffffffef, so helperText
                    // takes its default.
                    mask = mask and 0xffffffdf.toInt()
                }
                // Read through the IntInputType-qualified adapter; a null fails in the same way as
                // for title.
                6 -> inputType = intAtIntInputTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType", "inputType", reader)
                7 -> regex = nullableStringAdapter.fromJson(reader)
            }
        }
        // The missing-property checks come after endObject, so the whole object is consumed before
        // any of them can fail.
        reader.endObject()
        // With value and helperText both present no default is needed, so the primary constructor
        // is called without reflection.
        if (mask == 0xffffffcf.toInt()) {
            return TextInputProfileField(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage = errorMessage,
                storage = storage ?: throw Util.missingProperty("storage", "storage", reader),
                value = value,
                helperText = helperText,
                inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
                regex = regex
            )
        }
        // Falls back to the synthetic constructor that applies the defaults for the unread bits
        val localConstructor: Constructor<TextInputProfileField> = this.constructorRef
            ?: TextInputProfileField::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java, StorageInfo::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which defaults to apply; the trailing null fills the
        // DEFAULT_CONSTRUCTOR_MARKER parameter.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            errorMessage,
            storage ?: throw Util.missingProperty("storage", "storage", reader),
            value,
            helperText,
            inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
            regex,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TextInputProfileField?) {
        // This adapter cannot write a null object; wrapping it with nullSafe() makes it write JSON
        // null instead.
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
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("helperText")
        nullableStringAdapter.toJson(writer, value.helperText)
        writer.name("inputType")
        intAtIntInputTypeAdapter.toJson(writer, value.inputType)
        writer.name("regex")
        nullableStringAdapter.toJson(writer, value.regex)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the text built: 21 characters for the prefix with its
        // parenthesis, 21 for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("TextInputProfileField").append(')')
        return sb.toString()
    }
}
