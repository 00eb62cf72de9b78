/*
 * Maps playback times to byte positions in a stream laid out in equal-sized segments, under the
 * media3 SeekMap contract. The constructor derives the segment count from the byte range and the
 * header's segmentDuration stride, and the total duration from that count. getSeekPoints turns a
 * time into a clamped index and returns its time and offset, plus the next index when the target
 * falls between two.
 */
package media.segments;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

import java.math.RoundingMode;

import androidx.media3.common.util.Util;

public final class SegmentSeekMap implements SeekMap {

    public final SegmentIndexHeader header;
    public final int multiplier;
    public final long durationUs;
    public final long startOffset;
    public final long segmentCount;

    public SegmentSeekMap(SegmentIndexHeader header, int multiplier, long startPosition, long endPosition) {
        this.header = header;
        this.multiplier = multiplier;
        startOffset = startPosition;
        // Integer division drops a trailing partial segment: a 1050-byte range with a stride of
        // 100 gives 10.
        segmentCount = (endPosition - startPosition) / (long) header.segmentDuration;
        durationUs = indexToTimeUs(segmentCount);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SegmentIndexHeader segHeader = this.header;
        // With timescale 1000 and multiplier 500, each index spans 0.5 s, so timeUs 1,200,000
        // gives 1,200,000,000 / 500,000,000 = 2.
        long idx = segHeader.timescale * timeUs / (this.multiplier * 1000000L);
        idx = Util.constrainValue(idx, 0, segmentCount - 1);

        long seekPositionBytes = this.startOffset + (segHeader.segmentDuration * idx);
        long seekPositionUs = this.indexToTimeUs(idx);
        SeekPoint seekPoint = new SeekPoint(seekPositionUs, seekPositionBytes);
        // Index 2 maps back to 1,000,000 us, which is below the request, so index 3 at 1,500,000
        // us is added unless 2 is the last index.
        if (seekPositionUs >= timeUs || (idx == segmentCount - 1)) {
            return new SeekPoints(seekPoint);
        }
        long seekPositionBytes2 = this.startOffset + (idx + 1) * (long)this.header.segmentDuration;
        long seekPositionUs2 = this.indexToTimeUs(idx + 1);
        SeekPoint nextSeekPoint = new SeekPoint(seekPositionUs2, seekPositionBytes2);
        return new SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public final long indexToTimeUs(long value) {
        long offset = value * (long)multiplier;
        int sdkInt = Util.SDK_INT;
        // Computes value * multiplier * 1,000,000 / timescale, rounded down; scaleLargeValue keeps
        // the intermediate product from overflowing.
        return Util.scaleLargeValue(offset, 1000000L, header.timescale, RoundingMode.DOWN);
    }
}
