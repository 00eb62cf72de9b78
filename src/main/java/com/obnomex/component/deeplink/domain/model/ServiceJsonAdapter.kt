/*
 * Reads and writes Service with Moshi, using one String adapter for both code and code_url.
 * Parsing records in a bit mask which keys were seen. It calls the plain constructor when both
 * keys arrived, and otherwise a reflective constructor that applies the Kotlin defaults for the
 * missing ones.
 */
package com.obnomex.component.deeplink.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "code_url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Service").append(')')
    }

    override fun fromJson(reader: JsonReader): Service {
        var code: String? = null
        var codeUrl: String? = null
        // All bits start set; bit 0 is cleared when code is read and bit 1 when code_url is read,
        // even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    codeUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. Example: JSON with only code leaves bit 1
        // set, giving mask 0xfffffffe, so the else branch lets codeUrl take its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            Service(
                    code = code,
                    codeUrl = codeUrl
            )
        } else {
            // The defaults constructor is looked up once and kept in constructorRef. The mask
            // tells it which parameters to replace with defaults, and the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<Service> = this.constructorRef ?: Service::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    code,
                    codeUrl,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("code_url")
        stringAdapter.toJson(writer, value_.codeUrl)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Service>? = null
}
