/*
 * Reads and writes ServiceConfig with Moshi, handing each list element to the Service adapter
 * obtained from the Moshi instance. Parsing walks the object's keys, keeps only services and skips
 * every other key; writing emits one services field.
 */
package com.obnomex.component.deeplink.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("services")

    /**
     * Requested once at construction for List<Service>; the "services" name is passed along for
     * error messages.
     */
    private val servicesAdapter: JsonAdapter<List<Service>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Service::class.java), emptySet(), "services")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ServiceConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceConfig {
        var services: List<Service>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once; a later duplicate services key overwrites the
                // earlier value.
                0 -> services = servicesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("services", "services", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, services is still null and parsing fails with a
        // missing-property error.
        return ServiceConfig(
                services = services ?: throw Util.missingProperty("services", "services", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("services")
        servicesAdapter.toJson(writer, value_.services)
        writer.endObject()
    }
}
