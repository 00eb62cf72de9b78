/*
 * Media extractor for WebP images. sniff checks the file's opening bytes, while read, seek and
 * init pass straight to a StreamExtractor set up for the image/webp type. A single four-byte
 * buffer is reused for each header field peeked during sniffing.
 */
package app.image.webp;

import app.media.common.ImmutableLists;
import app.media.common.Metadata;
import app.media.common.ReadOnlyListIterator;
import androidx.media3.common.DataReader;
import app.media.extractor.ExpandableAdapter;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import app.media.extractor.StreamExtractor;
import app.media.util.ParsableBytes;

import java.util.List;

public final class WebpExtractor implements Extractor {
    public final ParsableBytes buffer = new ParsableBytes(4);
    public final StreamExtractor delegate = new StreamExtractor(-1, -1, "image/webp");

    @Override
    public int read(ExpandableAdapter input, PositionHolder positionHolder) {
        return this.delegate.read(input, positionHolder);
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public Extractor getExtractor() {
        return this;
    }

    @Override
    public boolean sniff(ExpandableAdapter input) {
        // Resets the buffer before each peek, so the little-endian read starts at byte 0 of
        // freshly filled data.
        this.buffer.reset(4);
        DataReader reader = (DataReader) input;
        // peekFully only peeks, so a failed sniff leaves the input's read position where it was.
        reader.peekFully(this.buffer.data, 0, 4, false);
        // "RIFF" header
        if (this.buffer.readLittleEndianUnsignedInt() == 1179011410L) {
            // Skips the 4-byte RIFF chunk size that lies between the header and the form type.
            reader.advancePeekPosition(4, false);
            this.buffer.reset(4);
            reader.peekFully(this.buffer.data, 0, 4, false);
            // "WEBP" form type
            if (this.buffer.readLittleEndianUnsignedInt() == 1346520407L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<?> getFormats() {
        ReadOnlyListIterator emptyIterator = ImmutableLists.EMPTY_ITERATOR;
        return Metadata.EMPTY;
    }

    @Override
    public void release() {
    }
}
