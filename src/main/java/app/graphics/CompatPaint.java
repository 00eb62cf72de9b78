/*
 * Extends Paint with constructors that install a PorterDuff transfer mode, and with an alpha
 * setter that clamps its input and, on older platform levels, folds it into the color.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import geometry.GeometryUtils;

public class  CompatPaint  extends Paint {
    public CompatPaint() {
        super();
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setTextLocales(final LocaleList targetSystemVersion) {
        return;
    };

    @Override public final void setAlpha(int alpha) {
    // Below API 30 the alpha is written into the top byte of the color.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            final int color = getColor();
            // Clamps to 0..255 before shifting: alpha 300 becomes 255, giving 0xFF000000, and
            // alpha -5 becomes 0.
            final int alphaTemp = Math.max(0, Math.min(255, alpha)) << 24;
        PointF pointF = GeometryUtils.point;

            // Keeps the low 24 RGB bits and replaces the alpha byte, so color 0x80FF0000 with
            // alpha 64 becomes 0x40FF0000.
            this.setColor(alphaTemp | (color & 0xFFFFFF));
    } else {
        PointF pointF = GeometryUtils.point;
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }
    }
}
