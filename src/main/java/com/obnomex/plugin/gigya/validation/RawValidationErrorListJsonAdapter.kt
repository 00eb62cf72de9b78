/*
 * Reads and writes RawValidationErrorList, whose only key is validationErrors. fromJson records in
 * a bit mask whether that key appeared. If it did, the primary constructor is called. Otherwise
 * the synthetic Kotlin constructor for default arguments is found by reflection, cached, and told
 * to apply the property's default.
 */
package com.obnomex.plugin.gigya.validation

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RawValidationErrorListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RawValidationErrorList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validationErrors")

  private val listOfRawValidationErrorAdapter: JsonAdapter<List<RawValidationError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RawValidationError::class.java), emptySet(),
      "validationErrors")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; concurrent first
   * calls may each repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RawValidationErrorList>? = null

    override fun fromJson(reader: JsonReader): RawValidationErrorList {
      var validationErrors: List<RawValidationError>? = null
      // Starts with every bit set, where bit 0 means validationErrors still needs its default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            validationErrors = listOfRawValidationErrorAdapter.fromJson(reader)
            // Clear the default-value bit of 'validationErrors'
            mask0 = mask0 and 0x00000001.inv()
          }
        }
      }
      reader.endObject()
      // If the key was seen, the mask is -1 with bit 0 cleared (0xFFFFFFFE), so the value read,
      // even an explicit null, goes straight in.
      if (mask0 == 0x00000001.inv()) {
        return RawValidationErrorList(
          validationErrors = validationErrors
        )
      } else {
        val localConstructorRef = this.constructorRef
        val result: Constructor<RawValidationErrorList> = localConstructorRef ?:
            RawValidationErrorList::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
          this@RawValidationErrorListJsonAdapter.constructorRef = this
        }

        // If the key was absent, the mask stays -1 and bit 0 makes the constructor use the default
        // null; the trailing null fills the marker parameter.
        return result.newInstance(
          validationErrors,
          mask0,
          null
        )
      }
    }

    override fun toJson(writer: JsonWriter, value: RawValidationErrorList?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("validationErrors")
      listOfRawValidationErrorAdapter.toJson(writer, value.validationErrors)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawValidationErrorList)"
}
