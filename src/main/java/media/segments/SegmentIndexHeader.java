/*
 * Immutable holder of header integers and a byte payload. SegmentSeekMap reads its timescale and
 * segmentDuration fields to map times to segment indices and byte offsets. The payload array is
 * stored by reference.
 */
package media.segments;

public final class SegmentIndexHeader {
    public final int format;
    public final int bitrate;
    public final int timescale;
    public final int segmentDuration;
    public final int segmentCount;
    public final byte[] payload;

    public SegmentIndexHeader(int inBackground, int segmentDuration, int timescale, int windowSize, int segmentCount, int bitrate, byte[] payload) {
        this.format = inBackground;
        this.bitrate = segmentDuration;
        this.timescale = timescale;
        this.segmentDuration = segmentCount;
        this.segmentCount = bitrate;
        this.payload = payload;
    }
}
