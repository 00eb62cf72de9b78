package app.text3;

import app.links.HashCombiner;

import java.util.List;
import java.util.Objects;

import r5.t_2;

/**
 * Cache key for a glyph, made from its character, size, font family, style and list of runs.
 */
public class GlyphKey {
    public final char character;
    public final String fontFamily;
    public final String fontStyle;
    public final List<t_2> runs;
    public final double size;

    public GlyphKey(List<t_2> runs, char character, double width, double size, String fontFamily, String fontStyle) {
        this.runs = runs;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlyphKey)) {
            return false;
        }
        GlyphKey other = (GlyphKey) obj;
        // Double.compare treats NaN sizes as equal but 0.0 and -0.0 as different. The runs lists
        // are compared element by element through List.equals.
        return this.character == other.character
                && Double.compare(this.size, other.size) == 0
                && Objects.equals(this.fontFamily, other.fontFamily)
                && Objects.equals(this.fontStyle, other.fontStyle)
                && Objects.equals(this.runs, other.runs);
    }

    @Override
    public final int hashCode() {
        // Only character, style and family feed the hash, all of which equals also compares, so
        // equal keys always hash alike. fontFamily must be non-null, because its hashCode is
        // called directly.
        return combineHash(this.character, this.fontStyle, this.fontFamily);
    }

    public static int combineHash(char character, String fontStyle, String fontFamily) {
        // The character is scaled before combining; for 'A' (65) the seed is 2015.
        return HashCombiner.hashWithString(character * 31, 31, fontStyle) + fontFamily.hashCode();
    }
}
