/*
 * Converts a Subscription between JSON and its Kotlin form, handing each nested key to an adapter
 * obtained from the Moshi instance at construction. offer and contracts are required: an explicit
 * null fails as soon as it is read, and absence fails when the value is built. uid,
 * current_contract and trial may be null or absent and then stay null. Writing names all five keys
 * in a fixed order and passes each field, null included, to its adapter.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
  /**
   * The position in this list is the index selectName returns: uid 0, offer 1, current_contract 2,
   * contracts 3, trial 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "offer", "current_contract",
      "contracts", "trial")

  private val uidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

  private val offerAdapter: JsonAdapter<Offer> = moshi.adapter(Offer::class.java, emptySet(),
      "offer")

  private val currentContractAdapter: JsonAdapter<SubscriptionContract> =
      moshi.adapter(SubscriptionContract::class.java, emptySet(), "currentContract")

  /**
   * Built from a parameterized type so that each list element goes through the
   * SubscriptionContract adapter.
   */
  private val contractsAdapter: JsonAdapter<List<SubscriptionContract>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionContract::class.java),
      emptySet(), "contracts")

  private val trialAdapter: JsonAdapter<Subscription.Trial> =
      moshi.adapter(Subscription.Trial::class.java, emptySet(), "trial")

  public override fun fromJson(reader: JsonReader): Subscription {
    var uid: String? = null
    var offer: Offer? = null
    var currentContract: SubscriptionContract? = null
    var contracts: List<SubscriptionContract>? = null
    var trial: Subscription.Trial? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null and a missing uid both leave uid null.
        0 -> uid = uidAdapter.fromJson(reader)
        1 -> offer = offerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer", "offer",
            reader)
        2 -> currentContract = currentContractAdapter.fromJson(reader)
        3 -> contracts = contractsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contracts",
            "contracts", reader)
        4 -> trial = trialAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"offer":{...},"contracts":[]} builds a Subscription with uid, currentContract and
    // trial all null.
    return Subscription(
        uid = uid,
        offer = offer ?: throw Util.missingProperty("offer", "offer", reader),
        currentContract = currentContract,
        contracts = contracts ?: throw Util.missingProperty("contracts", "contracts", reader),
        trial = trial
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    uidAdapter.toJson(writer, value_.uid)
    writer.name("offer")
    offerAdapter.toJson(writer, value_.offer)
    writer.name("current_contract")
    // A null currentContract is still passed to the adapter, so what gets written depends on that
    // adapter and the writer's null handling.
    currentContractAdapter.toJson(writer, value_.currentContract)
    writer.name("contracts")
    contractsAdapter.toJson(writer, value_.contracts)
    writer.name("trial")
    trialAdapter.toJson(writer, value_.trial)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')') }
}
