/*
 * Configures a stroke for drawing. The constructor maps the stroke's cap and join enums to Paint
 * values and passes them, with the other stroke fields, to the superclass, then registers the
 * color animation with the layer and listens to it. f() binds value callbacks for the stroke color
 * and the color filter. h() applies the current color and any filter to the inherited i_2 before
 * the superclass draws.
 */
package app.shape.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import n5.w_2;

import r5.x_2;

public class StrokeContent extends m5.b {
  public final String name;
  public final boolean hidden;
  public final s5.b layer;
  public final n5.f_2 colorAnimation;
  public w_2 colorFilterAnimation;

  public StrokeContent(k5.t_2 lottieDrawable, s5.b layer, x_2 shapeStroke) {
    super(lottieDrawable, layer, convertCapType(shapeStroke),
        convertJoinType(shapeStroke), shapeStroke.i, shapeStroke.e,
        shapeStroke.f, shapeStroke.c, shapeStroke.b);
    this.layer = layer;
    this.name = shapeStroke.a;
    this.hidden = shapeStroke.j;
    n5.e_2 colorAnimation = shapeStroke.d.a();
    this.colorAnimation = (n5.f_2) colorAnimation;
    colorAnimation.a(this);
    layer.g(colorAnimation);
  }

  private static Paint.Cap convertCapType(x_2 shapeStroke) {
    switch (shapeStroke.g.ordinal()) {
      case 0:
        return Paint.Cap.BUTT;
      case 1:
        return Paint.Cap.ROUND;
      default:
        return Paint.Cap.SQUARE;
    }

  }

  private static Paint.Join convertJoinType(x_2 shapeStroke) {
    switch (shapeStroke.h.ordinal()) {
      case 0:
        return Paint.Join.MITER;
      case 1:
        return Paint.Join.ROUND;
      case 2:
        return Paint.Join.BEVEL;
      // Ordinals beyond 2 give null, which the constructor hands to the superclass as the join.
      default:
        return null;
    }
  }

  @Override
  public final void f(x5.c_2 callback, Object property) {
    super.f(callback, property);
    PointF anchorPoint = k5.w_2.a;
    // Boxed key of the stroke color property.
    Integer strokeColor = 2;
    if (property == strokeColor) {
      colorAnimation.j(callback);
      return;
    }
    if (property == k5.w_2.F) {
      // Any earlier filter animation is removed from the layer before the new one replaces it, so
      // only one is attached at a time.
      if (colorFilterAnimation != null) {
        layer.p(colorFilterAnimation);
      }

      colorFilterAnimation = new w_2(callback);
      colorFilterAnimation.a(this);
      layer.g(colorFilterAnimation);
    }
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void h(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke skips both the paint setup and the superclass draw.
    if (hidden) {
      return;
    }

    n5.f_2 colorAnimation = this.colorAnimation;
    i_2.setColor(colorAnimation.k(colorAnimation.c.e(), colorAnimation.c()));

    if (colorFilterAnimation != null) {
      i_2.setColorFilter((ColorFilter) colorFilterAnimation.e());
    }

    super.h(canvas, parentMatrix, parentAlpha);
  }
}
