/*
 * Reads and writes BolinaSettings as JSON with Moshi, keeping the data class defaults for missing
 * keys. While reading, a bit mask records which of the two integers appeared. When both did, the
 * public constructor is used. Otherwise the Kotlin default-arguments constructor is found by
 * reflection once, cached and given the mask, so it fills in 200 or 5000 for the missing values.
 * Writing always emits both keys.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BolinaSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<BolinaSettings>() {

    /**
     * Cached across calls and marked volatile so other threads see it once it is set. Two threads
     * racing may both look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<BolinaSettings>? = null

    private val options = JsonReader.Options.of(
        "minimumQualityRequired",
        "activationThreshold",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minimumQualityRequired")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("BolinaSettings").append(')')
        }

    override fun fromJson(reader: JsonReader): BolinaSettings {
        var _reader = reader

        // The 0 is a placeholder that is never kept for an absent key, because that key's mask bit
        // stays set and the constructor substitutes the default.
        var minimumQualityRequired: Int? = 0
        _reader.beginObject()
        // Starts from the same placeholder value, 0.
        var activationThreshold: Int? = minimumQualityRequired
        // Each cleared bit marks a parameter that was read from the JSON
        var mask0 = -1

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default.
                    minimumQualityRequired = intAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("minimumQualityRequired", "minimumQualityRequired", _reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    activationThreshold = intAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("activationThreshold", "activationThreshold", _reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this holds only when both keys were read.
        // Example: {"activationThreshold":7000} leaves mask0 at -3 with bit 0 still set, and
        // yields minimumQualityRequired 200 with activationThreshold 7000.
        if (mask0 == -4) {
            return BolinaSettings(
                minimumQualityRequired = minimumQualityRequired as Int,
                activationThreshold = activationThreshold as Int,
            )
        }
        // Missing values take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<BolinaSettings> = this.constructorRef
            ?: BolinaSettings::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the synthetic signature: the two values, the mask of parameters to
        // default, and null for the marker parameter.
        return localConstructor.newInstance(minimumQualityRequired, activationThreshold, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BolinaSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumQualityRequired")
        intAdapter.toJson(writer, value_.minimumQualityRequired)
        writer.name("activationThreshold")
        intAdapter.toJson(writer, value_.activationThreshold)
        writer.endObject()
    }
}
