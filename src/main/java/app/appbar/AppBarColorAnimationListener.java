/*
 * Blends an app bar between two tints on every frame of a ValueAnimator. The blended color is
 * passed, wrapped in a ColorStateList, to background.l. The same color goes through a_2.g to
 * appBarLayout.u only while appBarLayout.v still equals originalColor. The listeners in
 * appBarLayout.q are walked afterwards.
 */
package app.appbar;

import com.google.android.material.color.MaterialColors;
import Mp.h_2;


import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import w1.a_2;

public final class AppBarColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList startTint;
    public final ColorStateList endTint;
    public final h_2 background;
    public final Integer originalColor;

    public AppBarColorAnimationListener(AppBarLayout appBarLayout, ColorStateList startTint, ColorStateList endTint, h_2 background, Integer originalColor) {
        this.appBarLayout = appBarLayout;
        this.startTint = startTint;
        this.endTint = endTint;
        this.background = background;
        this.originalColor = originalColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AppBarLayout appBarLayout = this.appBarLayout;
        ArrayList listeners = appBarLayout.q;
        // The animated value must be a Float, or the cast throws, and it sets the overlay's
        // opacity: 0 gives startTint's default color, 1 gives endTint's when that color is opaque,
        // and 0.5 gives an even mix.
        int blendedColor = MaterialColors.layer(startTint.getDefaultColor(), endTint.getDefaultColor(), ((Float) animation.getAnimatedValue()).floatValue());
        ColorStateList colorStateList = ColorStateList.valueOf(blendedColor);
        h_2 background = this.background;
        background.l(colorStateList);
        if (appBarLayout.u != null) {
            Integer num = appBarLayout.v;
            // A null v never matches, even when originalColor is also null, so the second color
            // update is skipped.
            if (num != null && num.equals(originalColor)) {
                a_2.g(appBarLayout.u, blendedColor);
            }
        }
        if (!listeners.isEmpty()) {
            for (Object listener : listeners) {
                if (listener != null) {
                    throw new ClassCastException();
                }
                if (background.a.c != null) {
                    throw null;
                }
            }
        }
    }
}
