package callbacks

/**
 * Information about audio tracks and subtitles of the media currently being played.
 */
public data class PlayerTrackInfo(
    /** Projects a list of strings representing all available audio tracks in the current media. */
    public val audioTracks: List<String>,

    /** The audio track currently being played. */
    public val audioTrackSelected: String?,

    /** Projects a list of strings representing all available subtitles tracks in the current media. */
    public val subtitleTracks: List<String>,

    /** The subtitle track currently being played. */
    public val subtitleTrackSelected: String?,
)
