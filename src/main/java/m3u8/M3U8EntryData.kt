package m3u8

/**
 * What the last tags of an HLS media playlist say about the entry playing: the title of its
 * #EXTINF line and the value of its #EXT-X-PROGRAM-DATE-TIME line, each null when absent.
 */
data class M3U8EntryData(
    val title: String?,
    val dateTime: String?,
)
