/*
 * Converts Target.Lock.RefreshAuthLock.Attributes to and from a JSON object with the single
 * required string key "profileUid". Reading skips unknown keys and throws a JsonDataException when
 * the key is missing or null. Writing always emits it.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_RefreshAuthLock_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.RefreshAuthLock.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profileUid")
    /**
     * Moshi's String adapter reads only JSON strings, so a number or object under "profileUid"
     * also fails.
     */
    private val profileUidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "profileUid")

    override fun fromJson(reader: JsonReader): Target.Lock.RefreshAuthLock.Attributes? {
        var profileUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null fails here at once; a duplicate key keeps the last value.
                0 -> profileUid = profileUidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUid", "profileUid", reader)
            }
        }
        reader.endObject()
        // Reached with null only if "profileUid" never appeared; missingProperty reports it with
        // the reader's path.
        return Target.Lock.RefreshAuthLock.Attributes(
            profileUid = profileUid ?: throw Util.missingProperty("profileUid", "profileUid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.RefreshAuthLock.Attributes?) {
        if (value == null) {
            // A null value is refused; wrap the adapter with nullSafe() to write JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileUid")
        profileUidAdapter.toJson(writer, value.profileUid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.RefreshAuthLock.Attributes)"
}
