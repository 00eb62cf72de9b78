/*
 * Holds a Bézier-style vertex and its two control points as PointF objects, and prints them with
 * two decimals.
 */
package app.text3;

import android.graphics.PointF;

public class CurvePoints {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Every point starts at 0,0.
     */
    public CurvePoints() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * Stores the given PointF instances directly, so later changes to them show through this
     * object.
     */
    public CurvePoints(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    @Override
    public final String toString() {
        Float vertexX = Float.valueOf(this.vertex.x);
        Float vertexY = Float.valueOf(this.vertex.y);
        PointF firstControl = this.controlPoint1;
        Float firstControlX = Float.valueOf(firstControl.x);
        Float firstControlY = Float.valueOf(firstControl.y);
        PointF secondControl = this.controlPoint2;
        // Prints the vertex first, for example "v=1.00,2.00 cp1=…". It uses the default locale, so
        // the decimal separator can differ.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertexX, vertexY, firstControlX, firstControlY, Float.valueOf(secondControl.x), Float.valueOf(secondControl.y));
    }
}
