/*
 * Converts HeartbeatSessionData to and from eleven descriptor elements through
 * kotlinx.serialization's internal serializer API. The element order is shared by the descriptor,
 * childSerializers, the index branches in deserialize and the write order in serialize, so a
 * change to one must be made in all four. deserialize keeps each element in a local as it arrives,
 * in any order, and sets bit i of a mask for index i. After endStructure it requires all eleven
 * bits before calling the constructor. Only uid and uidType are non-null strings, and the other
 * elements may carry null but still must be present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.heartbeat3

import com.obnomex.feature.heartbeat.domain.layout.HeartbeatSessionData
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HeartbeatSessionDataSerializer : GeneratedSerializer<HeartbeatSessionData> {
    /**
     * Every element is added with false, so presence is required even for nullable ones. An absent
     * key counts as a missing field, while an explicit null is accepted for the nullable elements.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.feature.heartbeat.domain.layout.HeartbeatSessionData", this, 11).apply {
            addElement("serviceCode", false)
            addElement("channelCode", false)
            addElement("platformCode", false)
            addElement("videoId", false)
            addElement("clipType", false)
            addElement("clipId", false)
            addElement("clipDuration", false)
            addElement("programId", false)
            addElement("uid", false)
            addElement("uidType", false)
            addElement("contentCustomerKey", false)
        }

    /**
     * Index i here matches descriptor element i: indices 5 and 6 are nullable Long, 8 and 9 are
     * plain String, and the rest are nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, LongSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable,
            StringSerializer, StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): HeartbeatSessionData {
        // Bit i records that element i was read. All eleven present gives 0b11111111111, which is
        // 2047 or (1 shl 11) - 1.
        var bitMask0 = 0
        var serviceCode: String? = null
        var channelCode: String? = null
        var platformCode: String? = null
        var videoId: String? = null
        var clipType: String? = null
        var clipId: Long? = null
        var clipDuration: Long? = null
        var programId: String? = null
        var uid: String? = null
        var uidType: String? = null
        var contentCustomerKey: String? = null

        val composite = decoder.beginStructure(descriptor)
        for (index in generateSequence { composite.decodeElementIndex(descriptor) }.takeWhile {
            it != CompositeDecoder.DECODE_DONE
        }) {
            when (index) {
                0 -> {
                    // An explicit null in the input yields null here but still sets the bit, so
                    // the element counts as present.
                    serviceCode = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, serviceCode)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    channelCode = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, channelCode)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    platformCode = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, platformCode)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    videoId = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, videoId)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    clipType = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, clipType)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    clipId = composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer, clipId)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    clipDuration = composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer, clipDuration)
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    programId = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, programId)
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    // decodeStringElement returns a non-null String, so uid gets a value whenever
                    // bit 8 is set.
                    uid = composite.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0b100000000
                }
                9 -> {
                    uidType = composite.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0b1000000000
                }
                10 -> {
                    contentCustomerKey = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, contentCustomerKey)
                    bitMask0 = bitMask0 or 0b10000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the presence check.
        composite.endStructure(descriptor)
        // Every element is declared required, so each one must have been read
        if (bitMask0 != 0b11111111111) {
            // This lists the names of the missing elements by testing each bit. For example, if
            // only uid is absent the mask is 2047 - 256 = 1791, only index 8 has a clear bit, and
            // the list is ["uid"].
            val missingFields = (0 until descriptor.elementsCount)
                .filter { (bitMask0 and (1 shl it)) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        // The assertions on uid and uidType hold because bits 8 and 9 are set only after
        // decodeStringElement has assigned them.
        return HeartbeatSessionData(serviceCode, channelCode, platformCode, videoId, clipType, clipId, clipDuration, programId, uid!!, uidType!!, contentCustomerKey)
    }

    override fun serialize(encoder: Encoder, value: HeartbeatSessionData) {
        val composite = encoder.beginStructure(descriptor)
        // All eleven elements are written in index order. Nullable values go through the nullable
        // encode call, so a null is passed to the format rather than skipped here.
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.serviceCode)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.channelCode)
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.platformCode)
        composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.videoId)
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.clipType)
        composite.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.clipId)
        composite.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.clipDuration)
        composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.programId)
        // uid and uidType are non-null, so they use the plain string encode, matching how they are
        // decoded.
        composite.encodeStringElement(descriptor, 8, value.uid)
        composite.encodeStringElement(descriptor, 9, value.uidType)
        composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.contentCustomerKey)
        composite.endStructure(descriptor)
    }

    /**
     * HeartbeatSessionData is not generic, so it has no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

}
