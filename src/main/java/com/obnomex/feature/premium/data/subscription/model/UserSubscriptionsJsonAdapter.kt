/*
 * Converts UserSubscriptions to and from a JSON object with the keys passed, current, future and
 * free_trial, all of them required. One list adapter serves the three subscription lists, and one
 * boolean adapter serves the flag. Reading stores each value in a nullable local and fails at once
 * on an explicit null. After the object closes, it also fails on any key that never appeared.
 * Writing emits the four keys in the same order.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class UserSubscriptionsJsonAdapter(moshi: Moshi) : JsonAdapter<UserSubscriptions>() {
  /**
   * selectName indexes are passed 0, current 1, future 2 and free_trial 3; unlisted keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passed", "current", "future",
      "free_trial")

  private val subscriptionListAdapter: JsonAdapter<List<Subscription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java), emptySet(),
      "past")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasFreeTrial")

  public override fun fromJson(reader: JsonReader): UserSubscriptions {
    var past: List<Subscription>? = null
    var current: List<Subscription>? = null
    var future: List<Subscription>? = null
    // This is a Boolean? rather than a default false, so an absent free_trial can be told apart
    // from a false one.
    var hasFreeTrial: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both past and passed, so a null here is reported under both the Kotlin
        // and the JSON name.
        0 -> past = subscriptionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("past",
            "passed", reader)
        1 -> current = subscriptionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
            "current", reader)
        2 -> future = subscriptionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("future",
            "future", reader)
        3 -> hasFreeTrial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasFreeTrial",
            "free_trial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"passed":[],"current":[],"future":[]} has all three lists but no free_trial, so
    // construction throws a missing-property error for hasFreeTrial.
    return UserSubscriptions(
        past = past ?: throw Util.missingProperty("past", "passed", reader),
        current = current ?: throw Util.missingProperty("current", "current", reader),
        future = future ?: throw Util.missingProperty("future", "future", reader),
        hasFreeTrial = hasFreeTrial ?: throw Util.missingProperty("hasFreeTrial", "free_trial",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSubscriptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passed")
    subscriptionListAdapter.toJson(writer, value_.past)
    writer.name("current")
    subscriptionListAdapter.toJson(writer, value_.current)
    writer.name("future")
    subscriptionListAdapter.toJson(writer, value_.future)
    writer.name("free_trial")
    booleanAdapter.toJson(writer, value_.hasFreeTrial)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserSubscriptions").append(')') }
}
