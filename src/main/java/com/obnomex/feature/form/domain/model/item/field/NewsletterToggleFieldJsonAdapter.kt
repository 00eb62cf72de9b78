/*
 * Reads and writes NewsletterToggleField as a JSON object with nine named keys through Moshi.
 * fromJson walks the object once, matching each key against options by index and passing each
 * value to one of five child adapters. It collects the results in nullable locals plus a bit mask.
 * After the object ends, the mask decides whether the plain constructor or a defaults constructor
 * builds the result; the defaults constructor is found by reflection and cached in constructorRef.
 * toJson writes all nine properties in a fixed order through the same child adapters.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsletterToggleFieldJsonAdapter(moshi: Moshi) : JsonAdapter<NewsletterToggleField>() {

    /**
     * Key order fixes the index that selectName returns, so when branches 0 to 8 in fromJson must
     * stay aligned with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "mandatory",
        "errorMessage",
        "value",
        "extraTitle",
        "invert",
        "defaultValue",
        "paths",
        "isHeader"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * One adapter serves mandatory, invert, defaultValue and isHeader, all of which are handled as
     * non-null booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "mandatory"
    )

    /**
     * Serves both errorMessage and extraTitle; a JSON null passes through as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "errorMessage"
    )

    /**
     * Uses the object Boolean type, so value is the only boolean key whose null is accepted.
     */
    private val booleanNullableAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "value"
    )

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "paths"
    )

    @Volatile
    private var constructorRef: Constructor<NewsletterToggleField>? = null

    override fun fromJson(reader: JsonReader): NewsletterToggleField {
        var title: String? = null
        var mandatory: Boolean? = null
        var errorMessage: String? = null
        var value: Boolean? = null
        var extraTitle: String? = null
        // invert and isHeader start as false only as non-null placeholders; when their key is
        // absent, the defaults constructor replaces the placeholder with the class default.
        var invert: Boolean? = false
        var defaultValue: Boolean? = null
        var paths: List<String>? = null
        var isHeader: Boolean? = false
        // All bits set means every defaulted parameter still needs its default; reading value,
        // invert or isHeader clears bit 3, 5 or 8, which are their positions in the constructor.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A present but null title throws here; an absent title throws later through
                // missingProperty.
                title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
            }
            1 -> {
                mandatory = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
            }
            2 -> errorMessage = stringAdapter.fromJson(reader)
            3 -> {
                // The bit is cleared even when the value is null, because an explicit null counts
                // as supplied and overrides the default.
                value = booleanNullableAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> extraTitle = stringAdapter.fromJson(reader)
            5 -> {
                invert =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invert",
                        "invert",
                        reader
                    )
                mask = mask and 0xffffffdf.toInt()
            }
            // defaultValue and paths clear no bit, so they are required: an absent key throws
            // missingProperty in either branch.
            6 -> defaultValue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultValue", "defaultValue", reader)
            7 -> paths = stringListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paths", "paths", reader)
            8 -> {
                isHeader =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHeader",
                        "isHeader",
                        reader
                    )
                mask = mask and 0xfffffeff.toInt()
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used.
        return if (mask == 0xfffffed7.toInt()) {
            // invert!! and isHeader!! cannot throw, because both start as false and are only ever
            // assigned non-null values.
            NewsletterToggleField(title ?: throw Util.missingProperty("title", "title", reader),
                mandatory ?: throw Util.missingProperty(
                    "mandatory",
                    "mandatory",
                    reader
                ),
                errorMessage,
                value,
                extraTitle,
                invert!!,
                defaultValue
                    ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                paths ?: throw Util.missingProperty("paths", "paths", reader),
                isHeader!!
            )
        } else {
            // Reached when any of value, invert or isHeader was absent. For example, without
            // isHeader the mask ends as 0xffffffd7, and the still-set bit 8 makes the constructor
            // use isHeader's default. The parameters are the nine properties, then the int mask
            // and Moshi's marker class.
            val localConstructor: Constructor<NewsletterToggleField> = this.constructorRef
                ?: NewsletterToggleField::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; required properties are still checked
            // before the call.
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage,
                value,
                extraTitle,
                invert,
                defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                paths ?: throw Util.missingProperty("paths", "paths", reader),
                isHeader,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under the same names fromJson reads, so the output parses back.
     */
    override fun toJson(writer: JsonWriter, value: NewsletterToggleField?): Unit {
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
        this.booleanNullableAdapter.toJson(writer, value.value)
        writer.name("extraTitle")
        this.stringAdapter.toJson(writer, value.extraTitle)
        writer.name("invert")
        this.booleanAdapter.toJson(writer, value.invert)
        writer.name("defaultValue")
        this.booleanAdapter.toJson(writer, value.defaultValue)
        writer.name("paths")
        this.stringListAdapter.toJson(writer, value.paths)
        writer.name("isHeader")
        this.booleanAdapter.toJson(writer, value.isHeader)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewsletterToggleField)"
    }
}
