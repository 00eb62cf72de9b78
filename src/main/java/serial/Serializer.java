/*
 * Contract for writing a value to an Encoder, with its descriptor.
 */
package serial;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer {
   SerialDescriptor getDescriptor();

   void serialize(Encoder encoder, Object value);
}
