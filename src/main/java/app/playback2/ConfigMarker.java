/*
 * Empty marker interface that ConfigProvider extends; it declares no methods.
 */
package app.playback2;

public interface ConfigMarker {
}
