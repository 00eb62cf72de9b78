/*
 * Converts HeartbeatData to and from a format using kotlinx.serialization's internal
 * generated-serializer API, which is why the visibility checks are suppressed. The descriptor has
 * a single required element, "session", and its contents are handled by
 * HeartbeatSessionDataSerializer. deserialize reads element indices until DECODE_DONE and marks
 * each one it sees in a bit mask. After endStructure it checks that mask before building the
 * object, and serialize writes that same element at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.heartbeat3

import com.obnomex.feature.heartbeat.domain.layout.HeartbeatData
import com.obnomex.feature.heartbeat.domain.layout.HeartbeatSessionData
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HeartbeatDataSerializer : GeneratedSerializer<HeartbeatData> {
    /**
     * The third argument is the element count. Passing false to addElement makes "session"
     * required, so input without it fails instead of getting a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.feature.heartbeat.domain.layout.HeartbeatData", this, 1).apply {
            addElement("session", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(HeartbeatSessionDataSerializer)

    override fun deserialize(decoder: Decoder): HeartbeatData {
        var bitMask0 = 0
        var session: HeartbeatSessionData? = null

        val composite = decoder.beginStructure(descriptor)
        // Any index other than 0 ends in UnknownFieldException, including a marker a format
        // returns for an unknown name.
        for (index in generateSequence { composite.decodeElementIndex(descriptor) }.takeWhile {
            it != CompositeDecoder.DECODE_DONE
        }) {
            when (index) {
                0 -> {
                    // A repeated session key is decoded again, with the earlier value passed in as
                    // the previous value.
                    session = composite.decodeSerializableElement(descriptor, 0, HeartbeatSessionDataSerializer, session)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called before the presence check, so the format finishes reading the
        // structure even when decoding then fails.
        composite.endStructure(descriptor)
        // The session element is required
        if ((bitMask0 and 0b1) != 0b1) {
            throw MissingFieldException("session", descriptor.serialName)
        }
        // The mask check above guarantees session was assigned, so the non-null assertion holds.
        return HeartbeatData(session!!)
    }

    override fun serialize(encoder: Encoder, value: HeartbeatData) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, HeartbeatSessionDataSerializer, value.session)
        composite.endStructure(descriptor)
    }

    /**
     * HeartbeatData is not generic, so it has no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

}
