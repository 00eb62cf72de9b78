/*
 * Builds the list of HLS resources to fetch into a cache, including media playlists,
 * initialization segments, encryption keys and media segments, each tagged with a start time.
 * getInitialDataSpecs resolves the media playlists from the manifest, loads each through the
 * inherited execute, and walks its segments; addSegment turns one playlist segment into entries.
 * One key set is shared across all playlists, so a key used by several playlists is listed once.
 */
package app.hls.cache;

import messaging.Manifest;
import messaging.ManifestLoadTask;
import messaging.WrappedObserver;

import parsing.Parser;

import android.net.Uri;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser;

import concurrent.DefaultExecutor;

import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import media.MediaItem;

import playlist.PlaylistManifest;

import androidx.media3.common.util.UriUtil;

public final class HlsPlaylistDownloader extends WrappedObserver {
    @Override
    public final ArrayList getInitialDataSpecs(CacheDataSource dataSource, Manifest manifest, boolean removing)
            throws IOException, InterruptedException, ExecutionException {
        // A multivariant manifest lists its media playlists; any other manifest is treated as
        // being a single media playlist located at its base URI.
        PlaylistManifest playlistManifest = (PlaylistManifest) manifest;
        List<Uri> mediaPlaylistUris;
        if (playlistManifest instanceof HlsMultivariantPlaylist) {
            mediaPlaylistUris = ((HlsMultivariantPlaylist) playlistManifest).mediaPlaylistUrls;
        } else {
            mediaPlaylistUris = Collections.singletonList(Uri.parse(playlistManifest.baseUri));
        }
        ArrayList<DataSpec> initialDataSpecs = new ArrayList<>();
        for (Uri uri : mediaPlaylistUris) {
            initialDataSpecs.add(toDataSpec(uri));
        }
        // Output order follows playlist order. Each playlist's own entry, at time 0, comes before
        // that playlist's segments.
        ArrayList<WrappedObserver.Segment> segments = new ArrayList<>();
        // Shared across every playlist, so a key URI seen in one playlist is not listed again for
        // another.
        HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
        for (DataSpec dataSpec : initialDataSpecs) {
            segments.add(new WrappedObserver.Segment(0L, dataSpec));
            Manifest mediaPlaylist = null;
            try {
                // When removing is true, a load failure skips the playlist instead of aborting.
                // Its time-0 entry has already been added, so the playlist file itself is still
                // listed.
                mediaPlaylist = (Manifest) execute(new ManifestLoadTask(this, dataSource, dataSpec), removing);
            } catch (IOException e) {
                if (!removing) {
                    throw e;
                }
                // When removing, a playlist that cannot be loaded is skipped.
                continue;
            }
            HlsMediaPlaylist playlist = (HlsMediaPlaylist) mediaPlaylist;

            // Tracks the last init segment by reference, so a run of segments sharing one init
            // segment lists it once. An init segment that returns after a different one is listed
            // again.
            HlsMediaPlaylist.Segment initSegment = null;
            List<HlsMediaPlaylist.Segment> playlistSegments = playlist.segments;
            for (int i = 0; i < playlistSegments.size(); i++) {
                HlsMediaPlaylist.Segment segment = playlistSegments.get(i);
                HlsMediaPlaylist.Segment initSegmentForSegment = segment.initializationSegment;
                if (initSegmentForSegment != null && initSegmentForSegment != initSegment) {
                    // Init segments go through the same path as media segments, so they get their
                    // key and start time handled the same way and come before the first segment
                    // that uses them.
                    addSegment(playlist, initSegmentForSegment, seenEncryptionKeyUris, segments);
                    initSegment = initSegmentForSegment;
                }
                addSegment(playlist, segment, seenEncryptionKeyUris, segments);
            }
        }
        return segments;
    }

    /**
     * Appends at most two entries: the segment's key, if it has one and that key has not been
     * seen, then the segment itself. URIs are resolved against the playlist's base URI.
     */
    public static void addSegment(HlsMediaPlaylist playlist, HlsMediaPlaylist.Segment segment, HashSet<Uri> seenEncryptionKeyUris, ArrayList<WrappedObserver.Segment> segments) {
        String playlistBaseUri = playlist.baseUri;
        // Absolute start in microseconds, for example a playlist start of 10000000 plus a relative
        // start of 4000000 gives 14000000.
        long startTimeUs = playlist.startTimeUs + segment.relativeStartTimeUs;
        String fullSegmentEncryptionKeyUri = segment.fullSegmentEncryptionKeyUri;
        if (fullSegmentEncryptionKeyUri != null) {
            Uri keyUri = UriUtil.resolveToUri(playlistBaseUri, fullSegmentEncryptionKeyUri);
            // HashSet.add returns false for a URI already present, which is how repeated keys are
            // skipped.
            if (seenEncryptionKeyUris.add(keyUri)) {
                segments.add(new WrappedObserver.Segment(startTimeUs, toDataSpec(keyUri)));
            }
        }
        Uri segmentUri = UriUtil.resolveToUri(playlistBaseUri, segment.url);
        // Carries the segment's byte range, so segments that are slices of one file become
        // separate ranged requests.
        DataSpec dataSpec = new DataSpec(segmentUri, segment.byteRangeOffset, segment.byteRangeLength);
        segments.add(new WrappedObserver.Segment(startTimeUs, dataSpec));
    }

    /**
     * Uses a DefaultExecutor(0) for downloads when no executor is supplied.
     */
    public HlsPlaylistDownloader(MediaItem constructor, CacheDataSource.Factory cacheDataSourceFactory) {
        this(constructor, cacheDataSourceFactory, new DefaultExecutor(0));
    }

    /**
     * Uses an HlsPlaylistParser and passes 20000 as the final argument, which the five-argument
     * constructor names timeoutMs.
     */
    public HlsPlaylistDownloader(MediaItem manifestUri, CacheDataSource.Factory cronet, Executor downloadExecutor) {
        this(manifestUri, new HlsPlaylistParser(), cronet, downloadExecutor, 20000L);
    }

    @Deprecated
    public HlsPlaylistDownloader(MediaItem manifestUri, Parser manifestParser, CacheDataSource.Factory cacheDataSourceFactory, Executor downloadExecutor) {
        this(manifestUri, manifestParser, cacheDataSourceFactory, downloadExecutor, 20000L);
    }

    /**
     * Every other constructor ends here; all settings are handed to the superclass.
     */
    public HlsPlaylistDownloader(MediaItem manifestUri, Parser manifestParser, CacheDataSource.Factory cacheDataSourceFactory, Executor executor, long timeoutMs) {
        super(manifestUri, manifestParser, cacheDataSourceFactory, executor, timeoutMs);
    }
}
