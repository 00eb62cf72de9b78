/*
 * Holds shared Property objects for animating a view's four edges, each built from a
 * ViewPropertyAccessor whose index selects the edge, plus an image-matrix property.
 */
package app.imagezoom;

import app.matrix.ImageMatrixProperty;

import android.graphics.Matrix;
import android.util.Property;

import app.chip.ChipBinder;

public class ViewProperties {
    public static final Property bottomProperty = ChipBinder.toProperty(new ViewPropertyAccessor("bottom", 3));
    /**
     * This index belongs to ImageMatrixProperty, not to ViewPropertyAccessor's switch.
     */
    public static final ImageMatrixProperty imageMatrixProperty = new ImageMatrixProperty(Matrix.class, "imageMatrix", 4);
    public static final Property leftProperty = ChipBinder.toProperty(new ViewPropertyAccessor("left", 0));
    public static final Property rightProperty = ChipBinder.toProperty(new ViewPropertyAccessor("right", 2));
    public static final Property topProperty = ChipBinder.toProperty(new ViewPropertyAccessor("top", 1));
}
