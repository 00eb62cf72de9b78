/*
 * Contract for any source that hands out a PlaybackData configuration.
 */
package app.playback2;

public interface ConfigProvider extends ConfigMarker {
    PlaybackData getConfig();
}
