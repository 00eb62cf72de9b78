/*
 * Names a font by family, style and PostScript name, with a typeface slot that the constructor
 * leaves null.
 */
package app.text3;

import android.graphics.Typeface;

public class FontDescriptor {
    public final String familyName;
    public final String postScriptName;
    public final String styleName;

    public Typeface typeface;

    public FontDescriptor(String familyName, String styleName, String postScriptName, float weight) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.postScriptName = postScriptName;
    }
}
