/*
 * Contract for reading an object from a Decoder, with its descriptor.
 */
package serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Deserializer {
   Object deserialize(Decoder decoder);
   SerialDescriptor getDescriptor();
}
