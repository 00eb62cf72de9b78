/*
 * Converts LBannerDalviTraAdRequestUrlData to and from any kotlinx.serialization format as a
 * six-element structure. The descriptor names the elements, and childSerializers supplies their
 * serializers. deserialize reads elements into locals in whatever order the decoder yields them,
 * then builds the object. serialize always writes host, and writes the five nullable fields only
 * when they are non-null or the format asks for defaults. The map and list serializers are built
 * lazily, once, in serializers and shared by all three paths.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.banner

import com.obnomex.feature.dalvitra.domain.lbanner.LBannerDalviTraAdRequestUrlData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for LBannerDalviTraAdRequestUrlData. Indexes 0 to 5 must mean the same
 * field in the descriptor, childSerializers, deserialize and serialize.
 */
object LBannerAdRequestUrlDataSerializer : GeneratedSerializer<LBannerDalviTraAdRequestUrlData> {

    /** The element serializers by index: targeting (3) is a Map<String, String>, cuePoints (4) a List<Long>. */
    private val serializers: List<Lazy<KSerializer<*>>> = listOf(
        lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
        lazy { MapSerializer(String.serializer(), String.serializer()) }, lazy { ListSerializer(Long.serializer()) },
        lazy { Long.serializer() },
    )

    /**
     * The serial names cuePoints and duration differ from the properties they fill,
     * cuePointsInSeconds and durationInSeconds. The second addElement argument marks host as the
     * only required element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obnomex.feature.dalvitra.domain.lbanner.LBannerDalviTraAdRequestUrlData", this, 6).apply {
        addElement("host", false)
        addElement("hostTargetingSeparator", true)
        addElement("targetingKeysSeparator", true)
        addElement("targeting", true)
        addElement("cuePoints", true)
        addElement("duration", true)
    }

    /**
     * Order must follow the descriptor indexes. The targeting and cuePoints serializers come from
     * serializers at 3 and 4, made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor built with this object reads its element descriptors from this array, so
        // changing a type here changes what formats see at that index.
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            (serializers[3].value as KSerializer<Any>).nullable,
            (serializers[4].value as KSerializer<Any>).nullable,
            Long.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): LBannerDalviTraAdRequestUrlData {
        var host: String? = null
        var separator: String? = null
        var keysSeparator: String? = null
        var duration: Long? = null
        var targeting: Map<String, String>? = null
        var cuePoints: List<Long>? = null
        val comp = decoder.beginStructure(this.descriptor)
        var collently = true
        // Elements may arrive in any order or be absent, so the loop asks the decoder for the next
        // index until it returns -1, the end-of-structure marker.
        while (collently) {
            when (val index = comp.decodeElementIndex(this.descriptor)) {
                -1 -> collently = false

                0 -> host = comp.decodeStringElement(this.descriptor, 0)

                1 -> separator = comp.decodeNullableSerializableElement(this.descriptor, 1, String.serializer(), separator)

                2 -> keysSeparator = comp.decodeNullableSerializableElement(this.descriptor, 2, String.serializer(), keysSeparator)

                // The casts are needed because serializers holds star-projected types; the
                // serializer at index 3 produces the map, so the cast back holds.
                3 -> targeting = comp.decodeNullableSerializableElement(this.descriptor, 3, serializers[3].value as KSerializer<Any>, targeting) as Map<String, String>?

                4 -> cuePoints = comp.decodeNullableSerializableElement(this.descriptor, 4, serializers[4].value as KSerializer<Any>, cuePoints) as List<Long>?

                5 -> duration = comp.decodeNullableSerializableElement(this.descriptor, 5, Long.serializer(), duration)

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the last decoded element so the decoder can finish the
        // structure before the object is built.
        comp.endStructure(this.descriptor)
        // Only host is checked. A JSON object such as {"host":"h","duration":15} gives host "h",
        // durationInSeconds 15 and null for the other four, while input without host throws
        // MissingFieldException.
        return LBannerDalviTraAdRequestUrlData(
            host = host ?: throw MissingFieldException("host", this.descriptor.serialName),
            hostTargetingSeparator = separator,
            targetingKeysSeparator = keysSeparator,
            targeting = targeting,
            cuePointsInSeconds = cuePoints,
            durationInSeconds = duration,
        )
    }

    override fun serialize(encoder: Encoder, value: LBannerDalviTraAdRequestUrlData) {
        val comp = encoder.beginStructure(this.descriptor)

        // host is non-null, so it is written unconditionally at index 0.
        comp.encodeStringElement(this.descriptor, 0, value.host)

        // A null optional is skipped unless the format encodes defaults. With Json's default
        // settings, a value with host "h", cuePointsInSeconds [30, 60] and the rest null encodes
        // as {"host":"h","cuePoints":[30,60]}.
        if (comp.shouldEncodeElementDefault(this.descriptor, 1) || null != value.hostTargetingSeparator) {
            comp.encodeNullableSerializableElement(this.descriptor, 1, String.serializer(), value.hostTargetingSeparator)
        }

        if (comp.shouldEncodeElementDefault(this.descriptor, 2) || null != value.targetingKeysSeparator) {
            comp.encodeNullableSerializableElement(this.descriptor, 2, String.serializer(), value.targetingKeysSeparator)
        }

        // The empty branch is the negation of the tests at indexes 1 and 2: nothing is written
        // only when defaults are off and targeting is null.
        if (!comp.shouldEncodeElementDefault(
                this.descriptor,
                3
            ) && value.targeting == null
        ) {
        } else {
            comp.encodeNullableSerializableElement(this.descriptor, 3, serializers[3].value as KSerializer<Any>, value.targeting)
        }

        if (!comp.shouldEncodeElementDefault(
                this.descriptor,
                4
            ) && value.cuePointsInSeconds == null
        ) {
        } else {
            comp.encodeNullableSerializableElement(this.descriptor, 4, serializers[4].value as KSerializer<Any>, value.cuePointsInSeconds)
        }

        if (!comp.shouldEncodeElementDefault(
                this.descriptor,
                5
            ) && value.durationInSeconds == null
        ) {
        } else {
            comp.encodeNullableSerializableElement(this.descriptor, 5, Long.serializer(), value.durationInSeconds)
        }

        // endStructure closes the structure opened by beginStructure; every element write must
        // happen before it.
        comp.endStructure(this.descriptor)
    }
}
