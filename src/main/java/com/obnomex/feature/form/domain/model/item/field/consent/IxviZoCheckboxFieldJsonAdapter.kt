/*
 * Converts IxviZoCheckboxField to and from a JSON object with six properties. fromJson collects
 * them in any order and rejects JSON null for every property except errorMessage. It throws if
 * title, mandatory, defaultValue or consentType is absent. A bitmask records whether invert was
 * seen. If it was, the constructor is called directly; otherwise Kotlin's defaults constructor is
 * found by reflection and cached in constructorRef. toJson writes all six properties in a fixed
 * order.
 */
package com.obnomex.feature.form.domain.model.item.field.consent

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IxviZoCheckboxFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<IxviZoCheckboxField>() {
  /**
   * Option indexes 0 to 5 are the when branch numbers in fromJson, so changing the order here
   * means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory",
      "errorMessage", "defaultValue", "invert", "consentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "mandatory")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  private val formConsentTypeAdapter: JsonAdapter<FormConsentType> =
      moshi.adapter(FormConsentType::class.java, emptySet(), "consentType")

  @Volatile
  private var constructorRef: Constructor<IxviZoCheckboxField>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("IxviZoCheckboxField").append(')') }

  override fun fromJson(reader: JsonReader): IxviZoCheckboxField {
    var title: String? = null
    var mandatory: Boolean? = null
    var errorMessage: String? = null
    var defaultValue: Boolean? = null
    // Starts as false, not null, and is only ever replaced by a non-null value read from JSON,
    // which the invert!! below relies on.
    var invert: Boolean? = false
    var consentType: FormConsentType? = null
    // Every bit set means every defaulted parameter still takes its default. Only bit 4, invert's
    // parameter position, is ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        1 -> {
            mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory",
                "mandatory", reader)
        }
        2 -> {
            errorMessage = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            defaultValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultValue",
                "defaultValue", reader)
        }
        4 -> {
            invert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invert", "invert",
                reader)
            // Example: -1 and 0xffffffef gives 0xffffffef, that is -17, marking invert as
            // supplied.
            mask = mask and 0xffffffef.toInt()
        }
        5 -> {
            consentType = formConsentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentType", "consentType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON containing "invert":true leaves mask at -17 and takes this branch. The same
    // JSON without invert keeps mask at -1, so the reflective call passes the placeholder false
    // with bit 4 set, and the constructor's default is used instead.
    if (mask == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      return IxviZoCheckboxField(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
          errorMessage = errorMessage,
          defaultValue = defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
          invert = invert!!,
          consentType = consentType ?: throw Util.missingProperty("consentType", "consentType", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<IxviZoCheckboxField> = this.constructorRef ?:
          IxviZoCheckboxField::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, FormConsentType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Arguments follow the declared parameter order, then mask and a null marker. Each required
      // property is checked for presence before the reflective call.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
          errorMessage,
          defaultValue ?: throw Util.missingProperty("defaultValue", "defaultValue", reader),
          invert,
          consentType ?: throw Util.missingProperty("consentType", "consentType", reader),
          mask,
          null
      )
    }
  }

  /**
   * A null instance throws. A null errorMessage is handed to the writer, which writes or omits it
   * according to its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: IxviZoCheckboxField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("defaultValue")
    booleanAdapter.toJson(writer, value_.defaultValue)
    writer.name("invert")
    booleanAdapter.toJson(writer, value_.invert)
    writer.name("consentType")
    formConsentTypeAdapter.toJson(writer, value_.consentType)
    writer.endObject()
  }
}
