/*
 * Playing state that holds playback data, defaulting to DefaultConfigHolder.DEFAULT, and returns
 * it unchanged from getConfig.
 */
package app.playback2

data class Playing(
    val playbackData: PlaybackData = DefaultConfigHolder.DEFAULT,
) : ConfigProvider {
    override fun getConfig(): PlaybackData = playbackData
}
