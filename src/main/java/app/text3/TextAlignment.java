/*
 * Horizontal text alignment: left, right or centered.
 */
package app.text3;

public enum TextAlignment {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
}
