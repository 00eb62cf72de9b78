/*
 * Holds text with its descent and ascent; the constructor takes descent before ascent.
 */
package app.text3;

public class TextLabel {
    public final float ascent;
    public final float descent;

    public final String text;

    public TextLabel(String text, float descent, float ascent) {
        this.text = text;
        this.descent = descent;
        this.ascent = ascent;
    }
}
