/*
 * Checks a metadata buffer's data layout, then delegates decoding to the subclass.
 */
package metadata;

import androidx.media3.common.Metadata;

import java.nio.ByteBuffer;

import androidx.media3.common.util.Assertions;

public abstract class MetadataDecoder {
    public abstract Metadata decodeBuffer(MetadataInputBuffer buffer, ByteBuffer data);

    public final Metadata decode(MetadataInputBuffer buffer) {
        ByteBuffer data = buffer.data;
        // Throws IllegalArgumentException unless data starts at position 0 and is array-backed at
        // offset 0, so decodeBuffer may index data.array() directly.
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(buffer, data);
    }
}
