/*
 * Converts DalviTraAdRequestUrlData to and from any kotlinx.serialization format through a
 * six-element structure whose index order is shared by the descriptor, childSerializers,
 * deserialize and serialize. Decoding reads elements in whatever order the decoder reports them,
 * marks each read index as a bit, then requires host and leaves the other five null when absent.
 * Encoding always writes host and writes each nullable element only when it is non-null or the
 * format asks for defaults, so an omitted element decodes back to null. Capping and brParams are
 * handed to AdvertisingCappingSerializer and DalviTraBrParamsSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.dalvitra.serializer

import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequestUrlData
import com.obnomex.feature.dalvitra.domain.requester.DalviTraBrParams
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import elroza.AdvertisingCappingSerializer

/**
 * targeting (element 3) is a Map<String, String>.
 */
@Suppress("UNCHECKED_CAST")
object DalviTraAdRequestUrlDataSerializer : GeneratedSerializer<DalviTraAdRequestUrlData> {

    /**
     * The boolean argument marks an element optional, and only host is required, which matches the
     * missing-field check in deserialize. The names are the keys a format such as JSON reads and
     * writes, and the positions are the indices used by every other member here, so a rename or
     * reorder must change all of them together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequestUrlData", this, 6).apply {
            addElement("host", false)
            addElement("hostTargetingSeparator", true)
            addElement("targetingKeysSeparator", true)
            addElement("targeting", true)
            addElement("capping", true)
            addElement("brParams", true)
        }

    /**
     * PluginGeneratedSerialDescriptor takes its element descriptors from this array, so entry i
     * must describe element i; host is the only entry not wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The targeting map serializer is at index 3 to match the descriptor.
        val targetingSerializer = MapSerializer(String.serializer(), String.serializer())
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            targetingSerializer.nullable,
            AdvertisingCappingSerializer.nullable,
            DalviTraBrParamsSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DalviTraAdRequestUrlData {
        val composite = decoder.beginStructure(descriptor)
        val targetingSerializer = MapSerializer(String.serializer(), String.serializer())
        var host: String? = null
        var hostTargetingSeparator: String? = null
        var targetingKeysSeparator: String? = null
        var targeting: Map<String, String>? = null
        var capping: AdvertisingCapping? = null
        var brParams: DalviTraBrParams? = null
        // One bit per element index that was read, for defaults and missing-field checks
        var seenElements = 0
        while (true) {
            // decodeElementIndex yields element indices in input order, possibly skipping some,
            // and -1 once the structure is exhausted.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // Unlike the other elements, host is read with decodeStringElement, which has
                    // no null case.
                    host = composite.decodeStringElement(descriptor, idx)
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The current value is passed as the previous-value argument, and on a first
                    // read that value is the null set above.
                    hostTargetingSeparator = composite.decodeNullableSerializableElement(descriptor, idx, String.serializer(), hostTargetingSeparator)
                    seenElements = seenElements or 2
                }
                2 -> {
                    targetingKeysSeparator = composite.decodeNullableSerializableElement(descriptor, idx, String.serializer(), targetingKeysSeparator)
                    seenElements = seenElements or 4
                }
                3 -> {
                    targeting = composite.decodeNullableSerializableElement(descriptor, idx, targetingSerializer, targeting)
                    // Bits follow element indices, so index 3 sets 0x8 and index 4 sets 0x10;
                    // input holding only host and capping leaves seenElements at 0x11.
                    seenElements = seenElements or 0x8
                }
                4 -> {
                    capping = composite.decodeNullableSerializableElement(descriptor, idx, AdvertisingCappingSerializer, capping)
                    seenElements = seenElements or 0x10
                }
                5 -> {
                    brParams = composite.decodeNullableSerializableElement(descriptor, idx, DalviTraBrParamsSerializer, brParams)
                    seenElements = seenElements or 0x20
                }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // A missing host throws MissingFieldException, as the generated constructor does; the
        // other elements keep their default, null.
        if ((seenElements and 1) != 1) throwMissingFieldException(seenElements, 1, descriptor)
        // host!! holds because the check above returns only when bit 1 is set, and that bit is set
        // only after host has been assigned a non-null string.
        return DalviTraAdRequestUrlData(host!!, hostTargetingSeparator, targetingKeysSeparator, targeting, capping, brParams)
    }

    /**
     * Elements are written in index order, with host first and unconditional because the
     * descriptor marks it required.
     */
    override fun serialize(encoder: Encoder, value: DalviTraAdRequestUrlData) {
        val composite = encoder.beginStructure(descriptor)
        val targetingSerializer = MapSerializer(String.serializer(), String.serializer())
        composite.encodeStringElement(descriptor, 0, value.host)
        // With a format that skips defaults, a null value is left out and deserialize restores it
        // as null. For example, a null hostTargetingSeparator is absent from the output, while an
        // empty string is still written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.hostTargetingSeparator != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.hostTargetingSeparator)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.targetingKeysSeparator != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.targetingKeysSeparator)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.targeting != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, targetingSerializer, value.targeting)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.capping != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, AdvertisingCappingSerializer, value.capping)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.brParams != null) {
            // brParams goes through DalviTraBrParamsSerializer, so its four inner elements follow
            // that object's own null-skipping rules.
            composite.encodeNullableSerializableElement(descriptor, 5, DalviTraBrParamsSerializer, value.brParams)
        }
        composite.endStructure(descriptor)
    }

    /**
     * DalviTraAdRequestUrlData has no type parameters, so there are no type-argument serializers
     * to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
