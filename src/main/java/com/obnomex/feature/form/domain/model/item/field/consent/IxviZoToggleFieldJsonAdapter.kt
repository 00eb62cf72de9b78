/*
 * Converts IxviZoToggleField to and from JSON with Moshi, delegating each property to a per-type
 * adapter built once in the constructor. fromJson matches keys against the options list by index
 * and tracks in a bit mask which defaulted properties arrived. It then builds the object either
 * through the primary constructor or through Kotlin's default-argument constructor, which is found
 * by reflection and cached in constructorRef. toJson writes the nine keys in the order the options
 * list declares them.
 */
package com.obnomex.feature.form.domain.model.item.field.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IxviZoToggleFieldJsonAdapter(moshi: Moshi) : JsonAdapter<IxviZoToggleField>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory", "errorMessage", "defaultValue", "invert", "consentType", "value", "givenConsentDescription", "refusedConsentDescription")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mandatory")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val formConsentTypeAdapter: JsonAdapter<FormConsentType> = moshi.adapter(FormConsentType::class.java, emptySet(), "consentType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "value")
    /**
     * Volatile so a constructor looked up on one thread is seen by others; concurrent first calls
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<IxviZoToggleField>? = null

    override fun fromJson(reader: JsonReader): IxviZoToggleField {
        var title: String? = null
        var mandatory: Boolean? = null
        var errorMessage: String? = null
        var defaultValue: Boolean? = null
        // Starts at the constructor's own default for invert, because this local is passed on even
        // when the key is absent.
        var invert: Boolean = false
        var consentType: FormConsentType? = null
        var value: Boolean? = null
        var givenConsentDescription: String? = null
        var refusedConsentDescription: String? = null

        // All bits set means every defaultable argument takes its default; bit 0x10 (parameter 4,
        // invert) and bit 0x40 (parameter 6, value) are cleared once those keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra JSON properties are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required property throws here; an absent one
                    // throws later through missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
                }

                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    defaultValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultValue", "defaultValue", reader)
                }

                4 -> {
                    invert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invert", "invert", reader)
                    mask0 = mask0 and (0x10.inv())
                }

                5 -> {
                    consentType = formConsentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentType", "consentType", reader)
                }

                6 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, because an explicit null still
                    // counts as supplied.
                    mask0 = mask0 and (0x40.inv())
                }

                7 -> {
                    givenConsentDescription = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    refusedConsentDescription = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // When both defaulted properties were read, the primary constructor can be used directly
        return if (mask0 != -0x51) {
            // Reached when invert or value was missing; for example, reading only invert leaves
            // mask0 as -0x11. The synthetic constructor takes the mask and a marker after the nine
            // arguments and substitutes defaults for the set bits.
            val localConstructorRef = constructorRef
                ?: IxviZoToggleField::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    FormConsentType::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter, and the required properties are still
            // checked here.
            localConstructorRef.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage,
                defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                invert,
                consentType ?: throw Util.missingProperty("consentType", "consentType", reader),
                value,
                givenConsentDescription,
                refusedConsentDescription,
                mask0,
                null,
            )
        } else {
            IxviZoToggleField(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                errorMessage = errorMessage,
                defaultValue = defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
                invert = invert,
                consentType = consentType ?: throw Util.missingProperty("consentType", "consentType", reader),
                value = value,
                givenConsentDescription = givenConsentDescription,
                refusedConsentDescription = refusedConsentDescription,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IxviZoToggleField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, so the output reads back through
        // the same branches.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("defaultValue")
        booleanAdapter.toJson(writer, value.defaultValue)
        writer.name("invert")
        booleanAdapter.toJson(writer, value.invert)
        writer.name("consentType")
        formConsentTypeAdapter.toJson(writer, value.consentType)
        writer.name("value")
        // Written through the nullable adapter, so an undecided toggle round-trips as null instead
        // of failing.
        nullableBooleanAdapter.toJson(writer, value.value)
        writer.name("givenConsentDescription")
        nullableStringAdapter.toJson(writer, value.givenConsentDescription)
        writer.name("refusedConsentDescription")
        nullableStringAdapter.toJson(writer, value.refusedConsentDescription)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is exactly the length of "GeneratedJsonAdapter(IxviZoToggleField)", so the
        // builder never grows.
        return buildString(47) {
            // The appended text is 39 characters, within the 47-character capacity given to
            // buildString.
            append("GeneratedJsonAdapter").append('(').append("IxviZoToggleField").append(')')
        }
    }
}
