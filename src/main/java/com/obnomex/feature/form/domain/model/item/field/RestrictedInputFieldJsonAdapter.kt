/*
 * Converts RestrictedInputField to and from a JSON object with eight named properties, using Moshi
 * adapters built once in the constructor for each property type. fromJson reads the properties in
 * any order into local variables and rejects JSON null for the non-nullable ones. It then builds
 * the object through the plain constructor, or through Kotlin's defaults constructor when "value"
 * was absent. That constructor is found by reflection and cached in constructorRef. toJson writes
 * the eight properties back in a fixed order.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.obnomex.feature.form.domain.model.FormAction
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RestrictedInputFieldJsonAdapter(moshi: Moshi) : JsonAdapter<RestrictedInputField>() {
  /**
   * Option indexes 0 to 7 are the branch numbers used in fromJson, so reordering these names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codeSize", "forbiddenChars",
      "withQRCode", "formAction", "title", "value", "errorMessage", "mandatory")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "codeSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "forbiddenChars")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "withQRCode")

  /**
   * A nullable adapter, so a JSON null for formAction is stored as null instead of being rejected.
   */
  private val formActionAdapter: JsonAdapter<FormAction?> =
      moshi.adapter(FormAction::class.java, emptySet(), "formAction")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<RestrictedInputField>? = null

  /**
   * Capacity 42 is exactly the length of "GeneratedJsonAdapter(RestrictedInputField)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RestrictedInputField").append(')') }

  override fun fromJson(reader: JsonReader): RestrictedInputField {
    var codeSize: Int? = null
    var forbiddenChars: String? = null
    var withQRCode: Boolean? = null
    var formAction: FormAction? = null
    var title: String? = null
    var value: String? = null
    var errorMessage: String? = null
    var mandatory: Boolean? = null
    // Bitmask of constructor parameters that should still take their default. It starts with every
    // bit set, and only bit 5, the position of value, is ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming a name it does not know, which is why the unknown
      // branch calls skipName before skipValue. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            codeSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeSize",
                "codeSize", reader)
        }
        1 -> {
            forbiddenChars = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "forbiddenChars", "forbiddenChars", reader)
        }
        2 -> {
            withQRCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withQRCode",
                "withQRCode", reader)
        }
        3 -> {
            formAction = formActionAdapter.fromJson(reader)
        }
        4 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)
        }
        5 -> {
            value = nullableStringAdapter.fromJson(reader)
            // Clearing bit 5 records that value was supplied, even as JSON null, so the
            // constructor's default is not applied.
            mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
            errorMessage = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
            mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory",
                "mandatory", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"codeSize":6,"forbiddenChars":"x","withQRCode":false,"title":"T","mandatory":true}
    // leaves mask at -1 and takes the reflective branch, so the constructor's default for value
    // applies. Adding "value":null makes mask -33 (0xffffffdf), and the constructor is called
    // directly with value null.
    if (mask == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      return RestrictedInputField(
          codeSize = codeSize ?: throw Util.missingProperty("codeSize", "codeSize", reader),
          forbiddenChars = forbiddenChars ?: throw Util.missingProperty("forbiddenChars",
              "forbiddenChars", reader),
          withQRCode = withQRCode ?: throw Util.missingProperty("withQRCode", "withQRCode", reader),
          formAction = formAction,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          value = value,
          errorMessage = errorMessage,
          mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<RestrictedInputField> = this.constructorRef ?:
          RestrictedInputField::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, FormAction::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask and a null marker. A missing
      // required property still throws before any instance is created.
      return localConstructor.newInstance(
          codeSize ?: throw Util.missingProperty("codeSize", "codeSize", reader),
          forbiddenChars ?: throw Util.missingProperty("forbiddenChars", "forbiddenChars", reader),
          withQRCode ?: throw Util.missingProperty("withQRCode", "withQRCode", reader),
          formAction,
          title ?: throw Util.missingProperty("title", "title", reader),
          value,
          errorMessage,
          mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RestrictedInputField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codeSize")
    intAdapter.toJson(writer, value_.codeSize)
    writer.name("forbiddenChars")
    stringAdapter.toJson(writer, value_.forbiddenChars)
    writer.name("withQRCode")
    booleanAdapter.toJson(writer, value_.withQRCode)
    writer.name("formAction")
    formActionAdapter.toJson(writer, value_.formAction)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    // A null value or errorMessage is handed to the writer, which writes or omits the pair
    // according to its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.endObject()
  }
}
