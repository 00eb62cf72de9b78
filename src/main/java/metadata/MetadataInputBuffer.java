/*
 * Adds a public timeUs field to a DecoderInputBuffer created in normal buffer replacement mode.
 */
package metadata;

import androidx.media3.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public MetadataInputBuffer() {
        super(1);
    }
}
