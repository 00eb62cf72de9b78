/*
 * Converts Offer.Variant.Psp to and from a JSON object with keys code, product_id, appMinVersion
 * and type, where only code is required. product_id is read as a nullable string and never touches
 * the mask. appMinVersion and type each clear a bit in mask0 when seen. If either is missing, a
 * reflected constructor taking the mask applies the class's defaults. toJson names all four keys
 * in a fixed order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Offer_Variant_PspJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Variant.Psp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "product_id", "appMinVersion", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productId")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "appMinVersion")

    @Volatile
    private var constructorCache: Constructor<Offer.Variant.Psp>? = null

    override fun fromJson(reader: JsonReader): Offer.Variant.Psp {
        // Starts at 0L because a primitive can't be left null. If the key is absent, this 0L is
        // still passed, but bit 2 stays set, so the constructor's default replaces it.
        var appMinVersion: Long = 0L
        reader.beginObject()
        var mask0 = -1
        var code: String? = null
        var productId: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                // Absent and null both leave productId null. No mask bit changes, so this key
                // never decides which constructor path is used.
                1 -> productId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for appMinVersion throws, unlike type and product_id, which
                    // accept null.
                    appMinVersion = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appMinVersion", "appMinVersion", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 means bits 2 and 3 were both cleared. For example, input with code and
        // appMinVersion but no type leaves mask0 at 0xfffffff7 and takes the reflected path.
        if (mask0 == 0xfffffff3.toInt()) {
            @Suppress("USELESS_CAST")
            return Offer.Variant.Psp(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                productId = productId,
                appMinVersion = appMinVersion,
                type = type
            )
        }
        val localConstructor: Constructor<Offer.Variant.Psp>? = this.constructorCache
        // Looked up once with the parameter types String, String, long and String, plus the int
        // mask and the marker, then kept in the volatile field.
        val constructor = localConstructor
                ?: Offer.Variant.Psp::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, java.lang.Long.TYPE, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }
        @Suppress("USELESS_CAST")
        return constructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            productId,
            appMinVersion,
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer.Variant.Psp?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("appMinVersion")
        longAdapter.toJson(writer, value.appMinVersion)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Offer.Variant.Psp").append(")")
    }
}
