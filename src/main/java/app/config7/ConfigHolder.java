/*
 * Immutable holder exposing one PlaybackStateReporter through a public final field.
 */
package app.config7;

public final class ConfigHolder {
  public final PlaybackStateReporter config;

  public ConfigHolder(PlaybackStateReporter config) {
    this.config = config;
  }
}
