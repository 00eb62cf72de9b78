/*
 * Converts NewsletterCheckBoxField objects to and from JSON with the keys title, mandatory,
 * errorMessage, value, defaultValue, invert and paths. fromJson collects values into locals and
 * uses mask0 to track which of the two defaulted constructor parameters, value and invert, were
 * read. When both were read, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-arguments constructor, found once by reflection and then cached, and passes the mask so
 * the absent ones take their declared defaults. toJson writes all seven keys in a fixed order.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NewsletterCheckBoxFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsletterCheckBoxField>() {
    /**
     * Position in this list is the selectName index used in fromJson. It is separate from the
     * constructor parameter positions that the mask bits follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory",
        "errorMessage", "value", "defaultValue", "invert", "paths")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * One adapter serves mandatory, defaultValue and invert, which are all primitive booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "mandatory")

    private val errorMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorMessage")

    /**
     * This is a boxed Boolean adapter, so a JSON null for value is accepted and stored as null.
     */
    private val valueAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
        emptySet(), "value")

    private val pathsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "paths")

    @Volatile
    private var constructorCache: Constructor<NewsletterCheckBoxField>? = null

    public override fun toString(): String = buildString(capacity = 45) {
        append("GeneratedJsonAdapter(").append("NewsletterCheckBoxField").append(')')
    }

    public override fun fromJson(reader: JsonReader): NewsletterCheckBoxField {
        var title: String? = null
        var mandatory: Boolean? = null
        var errorMessage: String? = null
        var value: Boolean? = null
        var defaultValue: Boolean? = null
        var paths: List<String>? = null
        // Starts at false, the declared default, because the primitive parameter needs some value
        // even when the key is absent.
        var invert: Boolean = false
        reader.beginObject()
        // A cleared bit marks an optional constructor parameter that was read from JSON
        var mask0 = -1
        while (reader.hasNext()){
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                1 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mandatory", "mandatory", reader)
                2 -> errorMessage = errorMessageAdapter.fromJson(reader)
                3 -> {
                    value = valueAdapter.fromJson(reader)
                    // value is constructor parameter 3, so this clears bit 3 (0x8).
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> defaultValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "defaultValue", "defaultValue", reader)
                5 -> { invert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "invert", "invert", reader)
                    // invert is constructor parameter 5, so this clears bit 5 (0x20).
                    mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> paths = pathsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paths", "paths", reader)
            }
        }
        reader.endObject()
        // All optional parameters present: call the primary constructor directly
        if (mask0 == 0xffffffd7.toInt()) {
            return NewsletterCheckBoxField(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage = errorMessage,
                value = value,
                defaultValue = defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                invert = invert,
                paths = paths ?: throw Util.missingProperty("paths", "paths", reader),
            )
        }

        var localConstructor = constructorCache;
        if (localConstructor == null) {
            // The lookup asks for the seven properties in declaration order, plus an int mask and
            // the default-constructor marker. The boxed Boolean for value matches its nullable
            // type.
            localConstructor = NewsletterCheckBoxField::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor
        }
        // For each bit still set in mask0, the constructor uses that parameter's declared default
        // instead of the passed local. In the example above, invert therefore comes out false.
        // Missing required keys throw missingProperty before the call is made.
        return localConstructor.newInstance(title ?: throw Util.missingProperty("title", "title", reader), mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader), errorMessage, value, defaultValue  ?: throw Util.missingProperty("defaultValue", "defaultValue", reader), invert, paths  ?: throw Util.missingProperty("paths", "paths", reader), mask0, null)
    }

    /**
     * Throws on null input; callers wrap the adapter with nullSafe() to write nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: NewsletterCheckBoxField?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.mandatory)
        writer.name("errorMessage")
        errorMessageAdapter.toJson(writer, value_.errorMessage)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("defaultValue")
        booleanAdapter.toJson(writer, value_.defaultValue)
        writer.name("invert")
        booleanAdapter.toJson(writer, value_.invert)
        writer.name("paths")
        pathsAdapter.toJson(writer, value_.paths)
        writer.endObject()
    }
}
