/*
 * Assigns each track group from a media source to one renderer by how well that renderer supports
 * the group's formats, leaving groups that no renderer supports in an extra unassociated slot.
 * selectTracks builds per-renderer group arrays and format support tables, wraps them in a
 * ComposeUtils and hands them to the subclass's resolveTracks, which returns renderer
 * configurations and selections. It then builds a Tracks description giving each track's support
 * level, the group's adaptive support and which tracks are selected. Everything is returned in a
 * TrackSelectorResult whose info is that ComposeUtils, which onSelectionActivated later casts
 * back.
 */
package app.dispatch5;

import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;

import app.dispatch2.DispatchEntry;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;

import collect.ImmutableList;
import collect.ImmutableListBuilder;
import collect.RegularImmutableList;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

import source.PictureInPictureItem;
import androidx.media3.exoplayer.source.TrackGroupArray;

import util.Util;

/**
 * Base track selector that maps {@link RendererCapabilities renderers} to {@link TrackGroup track
 * groups} exposed by a {@link TrackGroupArray}.
 *
 * <p>Subclasses implement {@link #resolveTracks} to make a track selection given the mapped track
 * information.
 */
public abstract class MappingTrackSelector extends TrackSelector {

  /**
   * The cast throws ClassCastException for any info that is not a ComposeUtils, such as the one
   * selectTracks places in its result.
   */
  @Override
  public final void onSelectionActivated(Object info) {
    // The activated info must be mapped track information.
    ComposeUtils composeUtils = (ComposeUtils) info;
  }

  // TrackSelector implementation.

  @Override
  public final TrackSelectorResult selectTracks(
      RendererCapabilities[] renderers, TrackGroupArray trackGroups, PictureInPictureItem periodId, Timeline timeline)
      throws ExoPlaybackException {
    // The extra last slot, index renderers.length, collects groups that no renderer supports at
    // any level above 0.
    int rendererCount = renderers.length + 1; // +1 for the unassociated track group array.
    int[] rendererTrackGroupCounts = new int[rendererCount];
    TrackGroup[][] rendererTrackGroups = new TrackGroup[rendererCount][];
    int[][][] rendererFormatSupports = new int[rendererCount][][];
    // Each row is sized for all groups because in the worst case every group lands on the same
    // renderer; rendererTrackGroupCounts records how many slots of each row are filled.
    for (int i = 0; i < rendererTrackGroups.length; i++) {
      rendererTrackGroups[i] = new TrackGroup[trackGroups.length];
      rendererFormatSupports[i] = new int[trackGroups.length][];
    }
    int[] mixedMimeTypeSupports = new int[renderers.length];
    for (int i = 0; i < mixedMimeTypeSupports.length; i++) {
      mixedMimeTypeSupports[i] = renderers[i].supportsMixedMimeTypeAdaptation();
    }
    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
      TrackGroup trackGroup = trackGroups.get(groupIndex);
      // Associate the group to a preferred renderer.
      int trackType = trackGroup.type;
      Format[] formats = trackGroup.formats;
      int length = trackGroup.length;

      // Groups of type 5 prefer, on equal support, a renderer that has no group yet.
      boolean preferUnassociatedRenderer = trackType == 5;
      // Starting at the unassociated slot with level 0 means a renderer wins only with a strictly
      // higher level, so a group every renderer rates 0 stays unassociated; the initial true flag
      // also keeps the type 5 tie rule from firing in that case.
      int preferredRendererIndex = renderers.length;
      int preferredFormatSupportLevel = 0;
      boolean preferredRendererIsUnassociated = true;
      for (int rendererIndex = 0; rendererIndex < renderers.length; rendererIndex++) {
        RendererCapabilities renderer = renderers[rendererIndex];
        int formatSupportLevel = 0;
        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
          // Masking with 0x7 keeps the format support level bits; the group's level for this
          // renderer is the best level among its tracks.
          formatSupportLevel =
              Math.max(formatSupportLevel, renderer.supportsFormat(formats[trackIndex]) & 0x7);
        }
        boolean rendererIsUnassociated = rendererTrackGroupCounts[rendererIndex] == 0;
        // Ties keep the earlier renderer, except for type 5 groups, which move from a renderer
        // that already has a group to one that has none: with A (one group) and B (none) both at
        // level 4, A wins first on 4 > 0, then B replaces it.
        if (formatSupportLevel > preferredFormatSupportLevel
            || (formatSupportLevel == preferredFormatSupportLevel
                && preferUnassociatedRenderer
                && !preferredRendererIsUnassociated
                && rendererIsUnassociated)) {
          preferredFormatSupportLevel = formatSupportLevel;
          preferredRendererIsUnassociated = rendererIsUnassociated;
          preferredRendererIndex = rendererIndex;
        }
      }
      int[] rendererFormatSupport;
      // Unassociated groups get all-zero support; for a chosen renderer the raw supportsFormat
      // values are kept unmasked, so the adaptive bits stay available for the adaptive support
      // check later.
      if (preferredRendererIndex == renderers.length) {
        rendererFormatSupport = new int[length];
      } else {
        RendererCapabilities preferredRenderer = renderers[preferredRendererIndex];
        rendererFormatSupport = new int[length];
        for (int i = 0; i < length; i++) {
          rendererFormatSupport[i] = preferredRenderer.supportsFormat(formats[i]);
        }
      }
      // Appends the group at the next free position of the chosen renderer's row and advances that
      // renderer's count.
      int trackGroupIndex = rendererTrackGroupCounts[preferredRendererIndex];
      rendererTrackGroups[preferredRendererIndex][trackGroupIndex] = trackGroup;
      rendererFormatSupports[preferredRendererIndex][trackGroupIndex] = rendererFormatSupport;
      rendererTrackGroupCounts[preferredRendererIndex]++;
    }

    TrackGroupArray[] rendererTrackGroupArrays = new TrackGroupArray[renderers.length];
    String[] rendererNames = new String[renderers.length];
    int[] rendererRendererConfigurations = new int[renderers.length];

    // Each renderer's rows are copied using its filled count as the length, so the arrays handed
    // on match the groups actually assigned.
    for (int i = 0; i < renderers.length; i++) {
      int rendererTrackGroupCount = rendererTrackGroupCounts[i];
      rendererTrackGroupArrays[i] =
          new TrackGroupArray(
              Util.nullSafeArrayCopy(
                  rendererTrackGroupCount,
                  rendererTrackGroups[i]));
      rendererFormatSupports[i] =
          Util.nullSafeArrayCopy(
              rendererTrackGroupCount,
              rendererFormatSupports[i]);
      rendererNames[i] = renderers[i].getName();
      // Every renderer must be a DispatchEntry, otherwise this cast throws ClassCastException.
      rendererRendererConfigurations[i] = ((DispatchEntry) renderers[i]).rendererConfiguration;
    }
    int unassociatedTrackGroupCount = rendererTrackGroupCounts[renderers.length];
    TrackGroupArray unassociatedAudioGroups =
        new TrackGroupArray(
            Util.nullSafeArrayCopy(
                unassociatedTrackGroupCount,
                rendererTrackGroups[renderers.length]));

    ComposeUtils mappedTrackInfo =
        new ComposeUtils(
            rendererRendererConfigurations,
            rendererTrackGroupArrays,
            mixedMimeTypeSupports,
            rendererFormatSupports,
            unassociatedAudioGroups);

    // The subclass receives the full, unmasked format support values, including the adaptive bits.
    Pair result =
        resolveTracks(mappedTrackInfo, rendererFormatSupports, mixedMimeTypeSupports, periodId, timeline);

    // Wrap each renderer's selection in a list; renderers without a selection get an empty list.
    ExoTrackSelection[] trackSelections = (ExoTrackSelection[]) result.second;
    // The loop below indexes these lists by renderer up to mappedTrackInfo.length, so
    // resolveTracks must return at least that many selections or an ArrayIndexOutOfBoundsException
    // follows.
    List[] newAudioFormats = new List[trackSelections.length];
    for (int i = 0; i < trackSelections.length; i++) {
      ExoTrackSelection selection = trackSelections[i];
      newAudioFormats[i] =
          selection != null ? ImmutableList.of(selection) : RegularImmutableList.EMPTY;
    }

    ImmutableListBuilder trackGroupInfos = new ImmutableListBuilder();
    for (int i = 0; i < mappedTrackInfo.length; i++) {
      TrackGroupArray rendererTrackGroup = mappedTrackInfo.rendererGroups[i];
      List selectedTracks = newAudioFormats[i];
      for (int groupIndex = 0; groupIndex < rendererTrackGroup.length; groupIndex++) {
        TrackGroup trackGroup = rendererTrackGroup.get(groupIndex);
        int length = trackGroup.length;
        // Collect the indices of the tracks whose format support level is 4.
        int trackCount = mappedTrackInfo.rendererGroups[i].get(groupIndex).length;
        int[] handledTrackIndices = new int[trackCount];
        int handledTrackIndexCount = 0;
        // Only tracks at support level 4 take part in the adaptive support calculation.
        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
          if ((mappedTrackInfo.formatSupport[i][groupIndex][trackIndex] & 0x7) == 4) {
            handledTrackIndices[handledTrackIndexCount] = trackIndex;
            handledTrackIndexCount++;
          }
        }
        int[] trackIndices = Arrays.copyOf(handledTrackIndices, handledTrackIndexCount);
        // Lowest adaptive support of those tracks, limited by mixed MIME type support if needed.
        int adaptiveSupport = 0x10;
        String firstSampleMimeType = null;
        boolean multipleMimeTypes = false;
        int handledTrackCount = 0;
        for (int j = 0; j < trackIndices.length; j++) {
          int trackIndex = trackIndices[j];
          String sampleMimeType =
              mappedTrackInfo.rendererGroups[i].get(groupIndex).formats[trackIndex].n;
          // The first level-4 track fixes the reference MIME type; Objects.equals lets null types
          // be compared without an exception.
          if (handledTrackCount++ == 0) {
            firstSampleMimeType = sampleMimeType;
          } else {
            multipleMimeTypes |= !Objects.equals(firstSampleMimeType, sampleMimeType);
          }
          adaptiveSupport =
              Math.min(adaptiveSupport, mappedTrackInfo.formatSupport[i][groupIndex][trackIndex] & 0x18);
        }
        // When the tracks have different MIME types, the result is further capped by the
        // renderer's mixed MIME type adaptation support.
        if (multipleMimeTypes) {
          adaptiveSupport =
              Math.min(adaptiveSupport, mappedTrackInfo.mixedMimeTypeAdaptationSupport[i]);
        }
        boolean adaptiveSupported = adaptiveSupport != 0;
        int[] trackSupport = new int[length];
        boolean[] selected = new boolean[length];
        // Each renderer's list holds at most one selection, so a track counts as selected when
        // that selection is on this very group and contains the track index.
        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
          trackSupport[trackIndex] = mappedTrackInfo.formatSupport[i][groupIndex][trackIndex] & 0x7;
          boolean isTrackSelected = false;
          for (int k = 0; k < selectedTracks.size(); k++) {
            ExoTrackSelection s = (ExoTrackSelection) selectedTracks.get(k);
            if (s.getTrackGroup().equals(trackGroup) && s.indexOf(trackIndex) != -1) {
              isTrackSelected = true;
              break;
            }
          }
          selected[trackIndex] = isTrackSelected;
        }
        trackGroupInfos.add(
            new Tracks.Group(trackGroup, adaptiveSupported, trackSupport, selected));
      }
    }

    // Unassociated groups are listed last, with zero support, no adaptive support and no track
    // selected.
    for (int groupIndex = 0; groupIndex < mappedTrackInfo.unassigned.length; groupIndex++) {
      TrackGroup trackGroup = mappedTrackInfo.unassigned.get(groupIndex);
      int[] trackSupport = new int[trackGroup.length];
      Arrays.fill(trackSupport, 0);
      trackGroupInfos.add(
          new Tracks.Group(
              trackGroup,
              /* adaptiveSupported= */ false,
              trackSupport,
              new boolean[trackGroup.length]));
    }
    Tracks tracks = new Tracks(trackGroupInfos.build());
    // The TrackSelectorResult constructor requires result.first and result.second to be the same
    // length; passing mappedTrackInfo as info is what lets onSelectionActivated cast it back.
    return new TrackSelectorResult(
        (RendererConfiguration[]) result.first, (ExoTrackSelection[]) result.second, tracks, mappedTrackInfo);
  }

  // Abstract methods.

  /**
   * Given mapped track information, returns a track selection and configuration for each renderer.
   *
   * @param composeUtils Mapped track information.
   * @param rendererFormatSupports The format support for each mapped track, indexed by renderer
   *     index, track group index and track index (in that order).
   * @param renderersSupportedTypes The mixed MIME type adaptation support of each renderer.
   * @param periodId The period for which tracks are being selected.
   * @param timeline The timeline of the media for which tracks are being selected.
   * @return A pair of the renderer configurations and the track selections.
   */
  public abstract Pair resolveTracks(
      ComposeUtils composeUtils,
      int[][][] rendererFormatSupports,
      int[] renderersSupportedTypes,
      PictureInPictureItem periodId,
      Timeline timeline);

}
