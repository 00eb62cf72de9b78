/*
 * Converts DalviTraJingles to and from a four-element structure, with one nullable list of jingles
 * per element, each list handled by ListSerializer over DalviTraJingleSerializer. Decoding starts
 * every list as null, fills those the decoder reports and applies no required-field check.
 * Encoding omits null lists unless the format asks for defaults. Because each list item goes
 * through DalviTraJingleSerializer, one jingle lacking id, sequence_index or url makes the whole
 * decode throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.dalvitra.serializer

import com.obnomex.feature.dalvitra.domain.requester.DalviTraJingle
import com.obnomex.feature.dalvitra.domain.requester.DalviTraJingles
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Each of the four elements is a list of jingles (DalviTraJingleSerializer).
 */
@Suppress("UNCHECKED_CAST")
object DalviTraJinglesSerializer : GeneratedSerializer<DalviTraJingles> {

    /**
     * The hyphenated names are the keys used on the wire; all four are optional, so absent keys
     * are allowed and give null lists.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.feature.dalvitra.domain.requester.DalviTraJingles", this, 4).apply {
            addElement("before-pre-roll", true)
            addElement("after-pre-roll", true)
            addElement("before-mid-roll", true)
            addElement("after-mid-roll", true)
        }

    /**
     * The four list serializers are identical but each is built separately and wrapped in
     * nullable, so entry i describes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val beforePreRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val afterPreRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val beforeMidRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val afterMidRollSerializer = ListSerializer(DalviTraJingleSerializer)

        return arrayOf(
            beforePreRollSerializer.nullable,
            afterPreRollSerializer.nullable,
            beforeMidRollSerializer.nullable,
            afterMidRollSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DalviTraJingles {
        val composite = decoder.beginStructure(descriptor)
        // Fresh list serializers are built on every call, and deserialize, serialize and
        // childSerializers each make their own.
        val beforePreRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val afterPreRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val beforeMidRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val afterMidRollSerializer = ListSerializer(DalviTraJingleSerializer)

        var beforePreRoll: List<DalviTraJingle>? = null
        var afterPreRoll: List<DalviTraJingle>? = null
        var beforeMidRoll: List<DalviTraJingle>? = null
        var afterMidRoll: List<DalviTraJingle>? = null
        // One bit per element index that was read, for defaults
        var seenElements = 0
        // Elements may arrive in any order and in any subset; the loop ends when
        // decodeElementIndex returns -1.
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // A list that is present but empty decodes to an empty, non-null list, unlike
                    // an absent key, which leaves null.
                    beforePreRoll = composite.decodeNullableSerializableElement(descriptor, idx, beforePreRollSerializer, beforePreRoll)
                    seenElements = seenElements or 1
                }
                1 -> {
                    afterPreRoll = composite.decodeNullableSerializableElement(descriptor, idx, afterPreRollSerializer, afterPreRoll)
                    seenElements = seenElements or 2
                }
                2 -> {
                    beforeMidRoll = composite.decodeNullableSerializableElement(descriptor, idx, beforeMidRollSerializer, beforeMidRoll)
                    seenElements = seenElements or 4
                }
                3 -> {
                    afterMidRoll = composite.decodeNullableSerializableElement(descriptor, idx, afterMidRollSerializer, afterMidRoll)
                    // Bits 1, 2, 4 and 8 match indices 0 to 3, so input holding only
                    // after-mid-roll leaves seenElements at 8.
                    seenElements = seenElements or 8
                }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // Absent lists keep their default, null.
        return DalviTraJingles(beforePreRoll, afterPreRoll, beforeMidRoll, afterMidRoll)
    }

    /**
     * Lists are written in descriptor order, and each item is encoded through
     * DalviTraJingleSerializer with all three of its fields.
     */
    override fun serialize(encoder: Encoder, value: DalviTraJingles) {
        val composite = encoder.beginStructure(descriptor)
        val beforePreRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val afterPreRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val beforeMidRollSerializer = ListSerializer(DalviTraJingleSerializer)
        val afterMidRollSerializer = ListSerializer(DalviTraJingleSerializer)

        // An empty list is non-null and so is always written, while a null list is dropped when
        // defaults are skipped. For example, beforePreRoll = emptyList() still appears in the
        // output.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.beforePreRoll != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, beforePreRollSerializer, value.beforePreRoll)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.afterPreRoll != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, afterPreRollSerializer, value.afterPreRoll)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.beforeMidRoll != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, beforeMidRollSerializer, value.beforeMidRoll)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.afterMidRoll != null) {
            // The same rule applies to the last element, so an instance with all four lists null
            // encodes as an empty structure when defaults are skipped.
            composite.encodeNullableSerializableElement(descriptor, 3, afterMidRollSerializer, value.afterMidRoll)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
