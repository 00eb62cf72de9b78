/*
 * Converts a Target.Lock.DeleteDeviceLock.Attributes to and from a JSON object with two required
 * string keys, deviceId and deviceName. One String adapter from Moshi reads and writes both. Keys
 * may arrive in any order and unknown keys are skipped. A null value or an absent key produces a
 * JsonDataException that names the offending field.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_DeleteDeviceLock_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.DeleteDeviceLock.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceName")

    /**
     * Resolved once and reused for both deviceId and deviceName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.DeleteDeviceLock.Attributes)"

    override fun fromJson(reader: JsonReader): Target.Lock.DeleteDeviceLock.Attributes {
        var deviceId: String? = null
        var deviceName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. A repeated key overwrites the earlier value.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"deviceName":"Phone","deviceId":"d1"} sets deviceName first and deviceId
        // second, then builds Attributes(deviceId = d1, deviceName = Phone). Without deviceName,
        // missingProperty is thrown here.
        return Target.Lock.DeleteDeviceLock.Attributes(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.DeleteDeviceLock.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.endObject()
    }
}
