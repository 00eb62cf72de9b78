/*
 * Converts DalviTraJingle to and from a three-element structure of id, sequence index and url, all
 * of them required. Decoding records each read element as a bit and throws a missing-field
 * exception unless all three bits are set, so the non-null assertions afterwards cannot fail.
 * Encoding writes all three every time. Lists of these objects are read and written by
 * DalviTraJinglesSerializer through ListSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.dalvitra.serializer

import com.obnomex.feature.dalvitra.domain.requester.DalviTraJingle
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DalviTraJingleSerializer : GeneratedSerializer<DalviTraJingle> {

    /**
     * All three elements are required; sequence_index is the key a format reads and writes, not
     * the property name sequenceIndex.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.feature.dalvitra.domain.requester.DalviTraJingle", this, 3).apply {
            addElement("id", false)
            addElement("sequence_index", false)
            addElement("url", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): DalviTraJingle {
        var id: String? = null
        // The 0 is only a placeholder for the Int; the check below guarantees that a decoded value
        // replaces it before construction.
        var sequenceIndex = 0
        var url: String? = null
        // One bit per element index that was read, for missing-field checks
        var seenElements = 0
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    id = composite.decodeStringElement(descriptor, idx)
                    seenElements = seenElements or 1
                }
                1 -> {
                    sequenceIndex = composite.decodeIntElement(descriptor, idx)
                    seenElements = seenElements or 2
                }
                2 -> {
                    url = composite.decodeStringElement(descriptor, idx)
                    seenElements = seenElements or 4
                }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // A missing element throws MissingFieldException, as the generated constructor does.
        if ((seenElements and 7) != 7) throwMissingFieldException(seenElements, 7, descriptor)
        return DalviTraJingle(id!!, sequenceIndex, url!!)
    }

    /**
     * No shouldEncodeElementDefault checks are needed, because no element is optional or has a
     * default.
     */
    override fun serialize(encoder: Encoder, value: DalviTraJingle) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeIntElement(descriptor, 1, value.sequenceIndex)
        composite.encodeStringElement(descriptor, 2, value.url)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
