/*
 * Holds a shape group's merge mode, hidden flag and three animated values (start, end, offset),
 * registering each with the layer and listening to all three. Any change to one of them reaches
 * a(), which forwards it to every listener added through addListener, such as ShapeFill.
 */
package app.shape.render;

import java.util.ArrayList;
import java.util.List;

import app.shape.render.d_2;

import r5.y_2;
import r5.z_2;

public class ShapeGroup implements d_2, n5.a_2 {
  public final boolean hidden;
  public final y_2 mergeMode;
  public final n5.i startValue;
  public final n5.i endValue;
  public final n5.i offsetValue;
  public final ArrayList<n5.a_2> listeners = new ArrayList<>();

  public ShapeGroup(s5.b layer, z_2 shapeDraw) {
    hidden = shapeDraw.e;
    mergeMode = shapeDraw.a;
    n5.e_2 start = shapeDraw.b.a();
    startValue = (n5.i) start;
    n5.e_2 end = shapeDraw.c.a();
    endValue = (n5.i) end;
    n5.e_2 offset = shapeDraw.d.a();
    offsetValue = (n5.i) offset;
    layer.g(start);
    layer.g(end);
    layer.g(offset);
    start.a(this);
    end.a(this);
    offset.a(this);
  }

  @Override
  public final void a() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).a();
    }
  }

  @Override
  public final void b(List contentsBefore, List contentsAfter) {

  }

  /**
   * Listeners are never removed or deduplicated; adding one twice notifies it twice.
   */
  public final void addListener(n5.a_2 listener) {
    listeners.add(listener);
  }
}
