/*
 * Enum with two constants; One has ordinal 0 and Two has ordinal 1.
 */
package app.state;

public enum PlaybackIssue {
    One, Two
}
