/*
 * kotlinx.serialization serializer for an integer distance with a descriptor named GeoDistance. It
 * reads and writes the value as a plain int and uses -1 when the decoder or encoder throws.
 */
package app.serialization.geo;

import deeplink3.LambdaDispatcher;

import app.serial.iterators.p_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class GeoDistanceSerializer implements KSerializer {
    public static final GeoDistanceSerializer INSTANCE = new GeoDistanceSerializer();

    public static final p_2 descriptor = Y1.g_2.s("GeoDistance", new SerialDescriptor[0], new LambdaDispatcher(20));

    // Unreadable values decode as -1.
    @Override
    public final Object deserialize(Decoder decoder) {
        try {
            return Integer.valueOf(decoder.decodeInt());
        } catch (Exception ignored) {
            return -1;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast sits outside the try, so a value that is not a Number still throws
        // ClassCastException.
        int distance = ((Number) value).intValue();
        try {
            encoder.encodeInt(distance);
        } catch (Exception e) {
            // Writes -1 in place of the value; an exception from this call is not caught.
            encoder.encodeInt(-1);
        }
    }
}
