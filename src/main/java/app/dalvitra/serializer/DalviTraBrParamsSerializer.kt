/*
 * Converts DalviTraBrParams to and from a four-element structure in which every element is
 * nullable and optional. Decoding starts each value as null, overwrites only those the decoder
 * reports and builds the object without a required-field check, so empty input yields an instance
 * with all four values null. Encoding mirrors this by leaving out null elements unless the format
 * asks for defaults. The jingles element goes through DalviTraJinglesSerializer in both
 * directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.dalvitra.serializer

import com.obnomex.feature.dalvitra.domain.requester.DalviTraBrParams
import com.obnomex.feature.dalvitra.domain.requester.DalviTraJingles
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * As a singleton object, it is referenced directly by DalviTraAdRequestUrlDataSerializer as the
 * serializer of its brParams element.
 */
object DalviTraBrParamsSerializer : GeneratedSerializer<DalviTraBrParams> {

    /**
     * All four elements are optional, so no input is rejected for a missing element; their
     * positions are the indices used by the decode and encode loops below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.feature.dalvitra.domain.requester.DalviTraBrParams", this, 4).apply {
            addElement("skippableAdsActivation", true)
            addElement("skippableAdsProgressTime", true)
            addElement("skippableAdsSkipAll", true)
            addElement("jingles", true)
        }

    /**
     * Entry i describes element i: elements 0 and 2 use Boolean, element 1 uses Long and element 3
     * uses the nested jingles serializer, each made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            DalviTraJinglesSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DalviTraBrParams {
        var skippableAdsActivation: Boolean? = null
        var skippableAdsProgressTime: Long? = null
        var skippableAdsSkipAll: Boolean? = null
        var jingles: DalviTraJingles? = null
        // One bit per element index that was read, for defaults
        var seenElements = 0
        // The locals are set up before the structure is opened, and endStructure below closes it
        // once decodeElementIndex returns -1.
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated element overwrites the earlier value, since each branch assigns
                    // its variable again.
                    skippableAdsActivation = composite.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), skippableAdsActivation)
                    seenElements = seenElements or 1
                }
                1 -> {
                    skippableAdsProgressTime = composite.decodeNullableSerializableElement(descriptor, idx, Long.serializer(), skippableAdsProgressTime)
                    seenElements = seenElements or 2
                }
                2 -> {
                    skippableAdsSkipAll = composite.decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), skippableAdsSkipAll)
                    seenElements = seenElements or 4
                }
                3 -> {
                    // jingles is decoded with DalviTraJinglesSerializer, so its own element rules
                    // apply to the nested object.
                    jingles = composite.decodeNullableSerializableElement(descriptor, idx, DalviTraJinglesSerializer, jingles)
                    // Bit values are 1, 2, 4 and 8 for indices 0 to 3, so reading all four leaves
                    // seenElements at 0xF.
                    seenElements = seenElements or 8
                }
                -1 -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // An absent element keeps its default, null, as a read null does.
        return DalviTraBrParams(skippableAdsActivation, skippableAdsProgressTime, skippableAdsSkipAll, jingles)
    }

    /**
     * Elements are written in descriptor order; with defaults skipped, an instance whose values
     * are all null encodes as an empty structure.
     */
    override fun serialize(encoder: Encoder, value: DalviTraBrParams) {
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.skippableAdsActivation != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.skippableAdsActivation)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.skippableAdsProgressTime != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.skippableAdsProgressTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.skippableAdsSkipAll != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.skippableAdsSkipAll)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.jingles != null) {
            // A non-null jingles is written through DalviTraJinglesSerializer, which applies the
            // same null-skipping to its four lists.
            composite.encodeNullableSerializableElement(descriptor, 3, DalviTraJinglesSerializer, value.jingles)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
