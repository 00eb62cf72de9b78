/*
 * Produces an Android Path for a fill shape from animated keyframes and caches it until something
 * reports a change. The constructor registers the keyframe animation with the layer and listens to
 * it. b() scans the preceding contents, subscribing to groups whose merge mode is SIMULTANEOUSLY
 * and collecting r_2 contents onto the keyframe animation. A change from either source reaches
 * a(), which drops the cache and invalidates the drawable, so the next d() call rebuilds the path.
 */
package app.shape.render;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.animation2.w_2;

import app.shape.render.l_2;
import app.shape.render.n_2;
import app.shape.render.r_2;

import r5.y_2;

public class ShapeFill implements n_2, n5.a_2, l_2 {
    public final String name;
    public final boolean hidden;
    public final k5.t_2 drawable;
    public final n5.r_2 shapeKeyframes;
    public final Path path = new Path();
    public final m5.c_2 pathMerger = new m5.c_2();
    public boolean pathValid;

    public ShapeFill(k5.t_2 lottieDrawable, s5.b layer, r5.u_2 shapeFill) {
        name = shapeFill.a;
        hidden = shapeFill.d;
        drawable = lottieDrawable;
        shapeKeyframes = new n5.r_2((List) shapeFill.c.b_4);
        layer.g(shapeKeyframes);
        shapeKeyframes.a(this);
    }

    @Override
    public final void a() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void b(List contentsBefore, List contentsAfter) {
        int i = 0;
        ArrayList<r_2> processedKeyframes = null;
        while (i < contentsBefore.size()) {
            m5.d_2 shapeContent = (m5.d_2) contentsBefore.get(i);
            if (shapeContent instanceof ShapeGroup
                    && ((ShapeGroup) shapeContent).mergeMode == y_2.SIMULTANEOUSLY) {
                ShapeGroup shapeGroup = (ShapeGroup) shapeContent;
                pathMerger.a.add(shapeGroup);
                shapeGroup.addListener(this);
            } else if (shapeContent instanceof r_2) {
                if (processedKeyframes == null) {
                    processedKeyframes = new ArrayList<>();
                }
                processedKeyframes.add((r_2) shapeContent);
            }
            i++;
        }
        // When no r_2 content precedes this fill the list stays null, so m becomes null rather
        // than an empty list; contentsAfter is never read.
        shapeKeyframes.m = processedKeyframes;
    }

    @Override
    public final void c(p5.f_2 keyPath, int depth, ArrayList accumulator, p5.f_2 currentPartialKeyPath) {
        w5.h_2.f(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final Path d() {
        // The cached path is reused while it is valid and no value callback is set.
        if (pathValid && (shapeKeyframes.e == null)) {
            return path;
        }
        path.reset();
        // A hidden fill caches an empty path, so later calls return it without reading keyframes.
        if (hidden) {
            pathValid = true;
            return path;
        }
        Path value = (Path) shapeKeyframes.e();
        // With no keyframe value the path is left empty and pathValid stays false, so the next
        // call tries again.
        if (value == null) {
            return path;
        }
        path.set(value);
        path.setFillType(Path.FillType.EVEN_ODD);
        pathMerger.a(path);
        pathValid = true;
        return path;
    }

    @Override
    public final void f(x5.c_2 callback, Object property) {
        if (property == w_2.K) {
            shapeKeyframes.j(callback);
        }
    }

    @Override
    public final String getName() {
        return name;
    }
}
