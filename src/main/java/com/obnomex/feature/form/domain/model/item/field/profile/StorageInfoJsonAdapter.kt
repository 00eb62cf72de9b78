/*
 * Converts StorageInfo to and from a JSON object with the keys valueStore, valuePath,
 * updateDatePath and createDatePath. It hands each value to an adapter obtained from the Moshi
 * instance passed in. On reading, keys may come in any order and unknown keys are skipped.
 * valueStore and valuePath must be present and non-null, while the two date paths may be missing
 * or null. On writing, all four names are emitted in a fixed order.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StorageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StorageInfo>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here fixes the 0
     * to 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("valueStore", "valuePath",
            "updateDatePath", "createDatePath")

    private val valueStoreAdapter: JsonAdapter<FormProfileStore> =
            moshi.adapter<FormProfileStore>(FormProfileStore::class.java, emptySet(), "valueStore")

    private val valuePathAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "valuePath")

    /**
     * A single nullable adapter is shared by both date paths.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "updateDatePath")

    /**
     * Values collect into locals and are checked only after the object closes, so a repeated key
     * simply overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): StorageInfo {
        var valueStore: FormProfileStore? = null
        var valuePath: String? = null
        var updateDatePath: String? = null
        var createDatePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options, which sends that key to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once, so {"valueStore": null} throws
                    // unexpectedNull, while a missing key is reported later as missingProperty.
                    valueStore = valueStoreAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("valueStore", "valueStore", reader)
                }

                1 -> {
                    valuePath = valuePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valuePath",
                            "valuePath", reader)
                }

                // An explicit null here is accepted and stored as null.
                2 -> updateDatePath = nullableStringAdapter.fromJson(reader)
                3 -> createDatePath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"valuePath":"a"} reaches this point with valueStore still null and throws
        // missingProperty for valueStore.
        return StorageInfo(valueStore = valueStore ?: throw Util.missingProperty("valueStore",
                "valueStore", reader), valuePath = valuePath ?: throw
                Util.missingProperty("valuePath", "valuePath", reader), updateDatePath =
                updateDatePath, createDatePath = createDatePath)
    }

    /**
     * A null value is rejected here; callers that need to write null must use nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: StorageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valueStore")
        valueStoreAdapter.toJson(writer, value_.valueStore)
        writer.name("valuePath")
        valuePathAdapter.toJson(writer, value_.valuePath)
        writer.name("updateDatePath")
        // Moshi's JsonWriter drops a name whose value is null unless serializeNulls is set, so
        // null date paths may not appear in the output.
        nullableStringAdapter.toJson(writer, value_.updateDatePath)
        writer.name("createDatePath")
        nullableStringAdapter.toJson(writer, value_.createDatePath)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StorageInfo").append(')')
    }
}
