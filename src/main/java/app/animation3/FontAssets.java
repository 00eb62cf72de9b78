/*
 * Gets the asset manager from the view that hosts a drawable and sets up empty font and glyph maps
 * plus a ".ttf" default extension; a host that is not a View logs a warning and leaves assets
 * null.
 */
package app.animation3;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import app.text3.StringPair;

import app.animationutils.AnimationLog;

import app.animation.FontDelegate;

public class FontAssets {

    public final AssetManager assets;

    public final StringPair fontLoader = new StringPair();

    public final HashMap fontMap = new HashMap();

    public final HashMap glyphMap = new HashMap();

    public String extension = ".ttf";

    public FontAssets(Drawable.Callback callback, FontDelegate animation) {
        if (!(callback instanceof View)) {
            AnimationLog.warn("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        } else assets = ((View) callback).getContext().getAssets();
    }
}
