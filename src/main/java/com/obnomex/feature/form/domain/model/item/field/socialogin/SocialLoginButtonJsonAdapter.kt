/*
 * Reads and writes SocialLoginButton as a JSON object with the keys title, provider and action,
 * passing each value to a Moshi adapter looked up once when this adapter is built. fromJson
 * accepts the keys in any order, skips unknown ones, and throws on a null or missing value. toJson
 * writes the three keys in a fixed order and never writes cache.
 */
package com.obnomex.feature.form.domain.model.item.field.socialogin

import com.obnomex.feature.form.domain.model.FormAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
	 * GeneratedJsonAdapter for [SocialLoginButton]
	 */
class SocialLoginButtonJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLoginButton>() {

  /**
   * selectName returns a key's index in this list, 0 to 2, or -1 for any other key, so the order
   * here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "provider", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  private val socialProviderAdapter: JsonAdapter<SocialProvider> =
      moshi.adapter(SocialProvider::class.java, setOf(), "provider")

  private val formActionAdapter: JsonAdapter<FormAction> = moshi.adapter(FormAction::class.java,
      setOf(), "action")

  override fun fromJson(reader: JsonReader): SocialLoginButton {
    reader.beginObject()
    var _title: String? = null
    var _provider: SocialProvider? = null
    var _action: FormAction? = null
    while (reader.hasNext()) {
      // If a key appears twice, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> _title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> _provider = this.socialProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "provider", "provider", reader)
        2 -> _action = this.formActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "action", "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object has been read, so an error names
    // the first absent property in constructor order.
    return SocialLoginButton(
        title = _title ?: throw Util.missingProperty("title", "title", reader), 
        provider = _provider ?: throw Util.missingProperty("provider", "provider", reader), 
        action = _action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SocialLoginButton?) {
    // Null is refused because the generated code assumes a value; wrapping the adapter with
    // nullSafe handles null before this is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("provider")
    this.socialProviderAdapter.toJson(writer, value.provider)
    writer.name("action")
    this.formActionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SocialLoginButton").append(')')
  }
}
