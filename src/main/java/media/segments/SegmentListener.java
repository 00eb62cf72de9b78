package media.segments;

import extractor.ExpandableAdapter;

/**
 * Callbacks for skip requests, segment downloads with their byte size, and playback position
 * changes.
 */
public interface SegmentListener {
    boolean trySkip(ExpandableAdapter adapter, long timeMs);

    void onSegmentDownloaded(int index, long sizeBytes);

    void onPositionChanged(long playbackPositionMs);
}
