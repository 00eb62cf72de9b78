/*
 * Listener receiving glyph-placement results at a depth, and changed values with their callback.
 */
package app.text3;

import java.util.ArrayList;

import x5.c_2;

public interface TextLayoutListener {
    void onGlyphsPlaced(ActionResult source, int depth, ArrayList accumulator, ActionResult current);

    void onValueChanged(c_2 callback, Object value);
}
