/*
 * Reads and writes BundleStrings with Moshi. fromJson walks the object's names through a fixed
 * Options table, keeps each matched value in a nullable local and skips unknown names. It then
 * builds BundleStrings and fails when a required value is missing. toJson writes the three names
 * in a fixed order. The per-field adapters are fetched from the Moshi instance once, at
 * construction.
 */
package com.obnomex.component.bundle.domain.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BundleStringsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BundleStrings>() {
  /**
   * selectName returns this list's index, 0 to 2, or -1 for any other name. The when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payWall_claim_title",
      "payWall_claim_subtitle", "offers_commonFeatures_list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "landingClaimTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "landingClaimSubtitle")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "offersCommonFeatures")

  override fun fromJson(reader: JsonReader): BundleStrings {
    var landingClaimTitle: String? = null
    var landingClaimSubtitle: String? = null
    var offersCommonFeatures: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the title or the feature list throws at once, while the subtitle accepts
        // null.
        0 -> landingClaimTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landingClaimTitle",
            "payWall_claim_title", reader)
        1 -> landingClaimSubtitle = nullableStringAdapter.fromJson(reader)
        2 -> offersCommonFeatures = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offersCommonFeatures",
            "offers_commonFeatures_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared leaves its local null, and for the title or the list that throws
    // missingProperty. For example, {"payWall_claim_title":"A"} fails on
    // offers_commonFeatures_list.
    return BundleStrings(
      landingClaimTitle = landingClaimTitle ?: throw Util.missingProperty("landingClaimTitle",
          "payWall_claim_title", reader),
      landingClaimSubtitle = landingClaimSubtitle,
      offersCommonFeatures = offersCommonFeatures ?:
          throw Util.missingProperty("offersCommonFeatures",
          "offers_commonFeatures_list", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: BundleStrings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payWall_claim_title")
    stringAdapter.toJson(writer, value.landingClaimTitle)
    writer.name("payWall_claim_subtitle")
    nullableStringAdapter.toJson(writer, value.landingClaimSubtitle)
    writer.name("offers_commonFeatures_list")
    listOfStringAdapter.toJson(writer, value.offersCommonFeatures)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BundleStrings").append(')') }
}
