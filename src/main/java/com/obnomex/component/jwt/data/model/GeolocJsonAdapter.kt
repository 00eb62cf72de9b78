/*
 * Converts Geoloc to and from a JSON object whose seven keys map onto its constructor parameters.
 * Reading fills local variables and records in a bitmask which of the two defaulted fields were
 * seen. It then calls either the plain constructor or a defaults-aware one found by reflection and
 * kept in constructorCache. Writing emits all seven keys in a fixed order.
 */
package com.obnomex.component.jwt.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class GeolocJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Geoloc>() {

    /**
     * The key order fixes the indices that selectName returns, so index 0 is areas and index 6 is
     * is_anonymous, and the when branches below rely on it.
     */
    private val options = JsonReader.Options.of(
        "areas",
        "country_code",
        "offset",
        "ip",
        "isp",
        "asn",
        "is_anonymous"
    )
    private val areasAdapter = moshi.adapter<IntArray>(
        IntArray::class.java,
        emptySet(),
        "areas"
    )
    /**
     * This one String adapter serves country_code, ip, isp and asn.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "countryCode"
    )
    private val floatAdapter = moshi.adapter<Float>(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "lag"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isAnonymous"
    )

    // Constructor taking the default-value bitmask, looked up once and reused
    @Volatile
    private var constructorCache: Constructor<Geoloc>? = null

    override fun fromJson(reader: JsonReader): Geoloc {
        val result: Geoloc
        reader.beginObject()
        var areas: IntArray? = null
        var countryCode: String? = null
        var lag: Float = 0f
        var ip: String? = null
        var isp: String? = null
        var asn: String? = null
        var isAnonymous: Boolean = false
        // Every bit starts set, and a set bit tells the defaults-aware constructor to use that
        // parameter's declared default. Only bit 2 (lag) and bit 6 (isAnonymous) are ever cleared,
        // when their keys are read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped along with their values, so unknown fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> areas = areasAdapter.fromJson(reader)
                1 -> countryCode = stringAdapter.fromJson(reader)
                2 -> {
                    // An explicit null for offset raises an error naming both property and key
                    // rather than falling back to the default.
                    lag = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lag", "offset",
                        reader)
                    // Clears bit 2 (value 4), the lag parameter.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> ip = stringAdapter.fromJson(reader)
                4 -> isp = stringAdapter.fromJson(reader)
                5 -> asn = stringAdapter.fromJson(reader)
                6 -> {
                    isAnonymous = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAnonymous", "is_anonymous", reader)
                    // Clears bit 6 (value 64), the isAnonymous parameter.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFBB is all bits set except 4 and 64, so both keys were present and the plain
        // constructor gets every value. For example, JSON with only offset leaves mask0 at
        // 0xFFFFFFFB, which takes the else branch, and isAnonymous becomes true despite the local
        // false.
        if (mask0 == 0xFFFFFFBB.toInt()) {
            result = Geoloc(
                areas = areas,
                countryCode = countryCode,
                lag = lag,
                ip = ip,
                isp = isp,
                asn = asn,
                isAnonymous = isAnonymous
            )
        } else {
            // The signature is the seven parameters plus an Int mask and Moshi's marker type. The
            // first call looks it up and stores it, and later calls reuse it.
            val localConstructor: Constructor<Geoloc> = this.constructorCache
                ?: Geoloc::class.java.getDeclaredConstructor(
                    IntArray::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { this@GeolocJsonAdapter.constructorCache = this }
            // Parameters whose mask bits remain set ignore the passed value and take their
            // defaults, and the marker argument is null.
            result = localConstructor.newInstance(
                areas,
                countryCode,
                lag,
                ip,
                isp,
                asn,
                isAnonymous,
                mask0,
                null
            )
        }
        return result
    }

    /**
     * Nullable fields are still handed to their adapters when null, so the key is always named.
     */
    override fun toJson(writer: JsonWriter, value: Geoloc?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("areas")
        areasAdapter.toJson(writer, value.areas)

        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)

        writer.name("offset")
        floatAdapter.toJson(writer, value.lag)

        writer.name("ip")
        stringAdapter.toJson(writer, value.ip)

        writer.name("isp")
        stringAdapter.toJson(writer, value.isp)

        writer.name("asn")
        stringAdapter.toJson(writer, value.asn)

        writer.name("is_anonymous")
        booleanAdapter.toJson(writer, value.isAnonymous)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Geoloc")
            append(")")
        }
}
