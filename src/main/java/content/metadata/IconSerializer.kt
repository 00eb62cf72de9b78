/*
 * Serializes Icon as three elements in order: caption, name and type. The suppressions and opt-in
 * allow the library-internal types used here. Caption and name go through StringSerializer, and
 * type uses entry 2 of Icon.childSerializers, which is read lazily on every call. Deserialize
 * accepts elements in whatever order the decoder reports them and records each one seen as a bit.
 * It then passes that mask and the values, with absent ones still null, to the Icon constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package content.metadata

import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.data.core.model.IconType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.StringSerializer

object IconSerializer : GeneratedSerializer<Icon> {

    /**
     * Indices 0, 1 and 2 must match those used in serialize and deserialize and the flag bits 1, 2
     * and 4. The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obnomex.component.layout.domain.core.model.Icon", this, 3
    ).apply {
        addElement("caption", false)
        addElement("name", false)
        addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = Icon.childSerializers
        // Only entry 2 of Icon.childSerializers is read; entries 0 and 1 are not used.
        return arrayOf(StringSerializer, StringSerializer, lazySerializers[2].value)
    }

    override fun serialize(encoder: Encoder, value: Icon) {
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = Icon.childSerializers
        composite.encodeStringElement(descriptor, 0, value.caption)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeSerializableElement(descriptor, 2, lazySerializers[2].value as SerializationStrategy<IconType>, value.type)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Icon {
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = Icon.childSerializers

        // Bit n set means element n was read, so a caption plus a type gives 1 or 4 = 5.
        var flags = 0
        var caption: String? = null
        var name: String? = null
        var type: IconType? = null

        while (true) {
            // An index of -1 means the decoder has no more elements and ends the loop. Any index
            // other than 0 to 2 throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    caption = composite.decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    // The current type is passed as the previous value, so a repeated type element
                    // is decoded with it.
                    type = composite.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<IconType?>, type) as IconType?
                    flags = flags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        return Icon(flags, caption, name, type, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
