/*
 * Parses and writes OfferConfig JSON, tracking which of the eight defaultable fields appeared so
 * that Kotlin's default parameter values apply to the rest. fromJson walks the object once, stores
 * each recognised value in a local and clears that field's bit in a mask. Afterwards it calls the
 * primary constructor when every field was present, or otherwise reflectively invokes the defaults
 * constructor with the mask. Field adapters are fetched from Moshi once at construction and shared
 * by fromJson and toJson.
 */
package com.obnomex.feature.premium.data.offer.model

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.feature.premium.domain.operator.OperatorsChannels
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OfferConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OfferConfig>() {
  /**
   * Positions in this list are the indices matched in fromJson's when, so reordering it without
   * renumbering the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerCode", "logoPath", "theme",
      "mosaicImageKeys", "operatorsChannels", "claim", "lockedTitle", "lockedShortDescription",
      "lockedContentTitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerCode")

  /**
   * One nullable string adapter serves logoPath, claim and the three locked fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoPath")

  private val themeAdapter: JsonAdapter<Offer.Extra.Theme?> = moshi.adapter(Offer.Extra.Theme::class.java, emptySet(),
      "theme")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "mosaicImageKeys")

  private val operatorsChannelsAdapter: JsonAdapter<OperatorsChannels?> =
      moshi.adapter(OperatorsChannels::class.java, emptySet(), "operatorsChannels")

  /**
   * Cached on first use of the defaults path. Concurrent first calls may each look it up, and
   * whichever stores last leaves an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OfferConfig>? = null

  /**
   * Capacity 33 equals 21 + 11 + 1 characters of the result.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OfferConfig").append(')')
    }

  public override fun fromJson(reader: JsonReader): OfferConfig {
    var offerCode: String? = null
    var logoPath: String? = null
    var theme: Offer.Extra.Theme? = null
    var mosaicImageKeys: List<String>? = null
    var operatorsChannels: OperatorsChannels? = null
    var claim: String? = null
    var lockedTitle: String? = null
    var lockedShortDescription: String? = null
    var lockedContentTitle: String? = null
    // Each cleared bit marks a parameter read from JSON; the others get their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // offerCode has no default, so it never clears a mask bit and is only checked for
          // absence at the end. An explicit null fails here.
          offerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerCode",
              "offerCode", reader)
        }
        1 -> {
          logoPath = nullableStringAdapter.fromJson(reader)
          // Each branch clears the bit at its index: logoPath is index 1, so -1 and 0xfffffffd
          // gives -3.
          mask0 = mask0 and 0xfffffffd.toInt()  }
        2 -> {
          theme = themeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()  }
        3 -> {
          // An explicit null list is rejected rather than replaced by the default empty list.
          mosaicImageKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mosaicImageKeys", "mosaicImageKeys", reader)
          mask0 = mask0 and 0xfffffff7.toInt()  }
        4 -> {
          operatorsChannels = operatorsChannelsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()  }
        5 -> {
          claim = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()  }
        6 -> {
          lockedTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()  }
        7 -> {
          lockedShortDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()  }
        8 -> {
          lockedContentTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()  }
        -1 -> {
          // Unrecognised keys and their values are skipped. A repeated key overwrites the earlier
          // value and clears the same bit again.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -511 is -1 with bits 1 through 8 cleared (-1 - 510). This means all eight defaultable fields
    // were in the JSON, so no defaults are needed and mosaicImageKeys is non-null.
    if (mask0 == -511) {

      @Suppress("UNCHECKED_CAST")
      return OfferConfig(
        offerCode = offerCode ?: throw Util.missingProperty("offerCode", "offerCode", reader),
        logoPath = logoPath,
        theme = theme,
        mosaicImageKeys = mosaicImageKeys as MutableList<String>,
        operatorsChannels = operatorsChannels,
        claim = claim,
        lockedTitle = lockedTitle,
        lockedShortDescription = lockedShortDescription,
        lockedContentTitle = lockedContentTitle
        )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The signature is the nine parameters followed by an int mask and the marker parameter
        // that Kotlin adds to constructors with default values.
        localConstructorRef = OfferConfig::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Offer.Extra.Theme::class.java, List::class.java, OperatorsChannels::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Fields whose bit is still set get their declared defaults in place of the null locals
      // passed here. The trailing null fills the marker slot.
      return localConstructorRef.newInstance(
          offerCode ?: throw Util.missingProperty("offerCode", "offerCode", reader),
          logoPath,
          theme,
          mosaicImageKeys,
          operatorsChannels,
          claim,
          lockedTitle,
          lockedShortDescription,
          lockedContentTitle,
          mask0,
          null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OfferConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property in the same key order as options, handing nulls to the nullable
    // adapters.
    writer.beginObject()
    writer.name("offerCode")
    stringAdapter.toJson(writer, value_.offerCode)
    writer.name("logoPath")
    nullableStringAdapter.toJson(writer, value_.logoPath)
    writer.name("theme")
    themeAdapter.toJson(writer, value_.theme)
    writer.name("mosaicImageKeys")
    listOfStringAdapter.toJson(writer, value_.mosaicImageKeys)
    writer.name("operatorsChannels")
    operatorsChannelsAdapter.toJson(writer, value_.operatorsChannels)
    writer.name("claim")
    nullableStringAdapter.toJson(writer, value_.claim)
    writer.name("lockedTitle")
    nullableStringAdapter.toJson(writer, value_.lockedTitle)
    writer.name("lockedShortDescription")
    nullableStringAdapter.toJson(writer, value_.lockedShortDescription)
    writer.name("lockedContentTitle")
    nullableStringAdapter.toJson(writer, value_.lockedContentTitle)
    writer.endObject()
  }
}
