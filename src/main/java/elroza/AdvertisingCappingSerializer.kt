// The plugin's internal serializer classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package elroza

import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes AdvertisingCapping as a structure of two required elements: type at index 0 as
 * a string and duration at index 1 as an int.
 */
@OptIn(InternalSerializationApi::class)
public object AdvertisingCappingSerializer : GeneratedSerializer<AdvertisingCapping> {

    /**
     * The element count 2 must match the addElement calls and the indices used in deserialize and
     * serialize.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obnomex.component.ad.limiter.model.AdvertisingCapping", this, 2)
            .apply {
                // false marks the element as not optional, which is why deserialize demands both
                // bits in seen.
                addElement("type", false)
                addElement("duration", false)
            }

    /**
     * The order follows the descriptor indices: String for type, Int for duration.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): AdvertisingCapping {
        return decoder.beginStructure(descriptor).run {
            var type: String? = null
            // 0 is only a placeholder; if duration is absent, the mask check throws before this
            // value is used.
            var durationInSeconds = 0
            // Bit mask of the fields that were read.
            var seen = 0
            // done stays true while elements remain and is cleared when decodeElementIndex returns
            // -1, the decoding-done marker.
            var done = true

            while (done) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        type = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        durationInSeconds = decodeIntElement(descriptor, index)
                        // Example: input holding only type leaves seen = 1, and 1 and 3 = 1, not
                        // 3, so the check below throws with duration reported missing.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is ended before the missing-field check, so the decoder finishes even
            // when a field is absent.
            endStructure(descriptor)

            // A missing field throws MissingFieldException, as the generated constructor does.
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
            // type!! cannot fail here, since bit 1 in seen shows type was assigned a decoded
            // string.
            return@run AdvertisingCapping(type!!, durationInSeconds)
        }
    }

    override fun serialize(encoder: Encoder, value: AdvertisingCapping) {
        encoder.beginStructure(descriptor).run {
            // Both elements are written on every call, in index order.
            encodeStringElement(descriptor, 0, value.type)
            encodeIntElement(descriptor, 1, value.durationInSeconds)
            endStructure(descriptor)
        }
    }
}
