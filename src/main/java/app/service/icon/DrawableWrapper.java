/*
 * Drawable that forwards drawing, state, bounds, level, tint, alpha, filter and visibility calls
 * to one wrapped drawable, while standing in for it wherever a Drawable is expected. It registers
 * itself as the wrapped drawable's callback, so invalidation and scheduling requests from the
 * inner drawable come back through this wrapper and go on to the wrapper's own callback. Several
 * methods are left non-final so subclasses can override them.
 */
package app.service.icon;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/* Drawable that delegates to a wrapped drawable. */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Public and mutable: the constructor sets it and registers the callback, so assigning a new
     * drawable directly leaves the callback wiring unchanged.
     */
    public Drawable wrappedDrawable;

    public DrawableWrapper(Drawable drawable) {
        // Detaches any previous drawable from this wrapper before the new one is stored.
        Drawable drawable2 = this.wrappedDrawable;
        if (drawable2 != null) drawable2.setCallback(null);
        this.wrappedDrawable = drawable;
        // A null drawable throws a NullPointerException here, after the field has already been
        // set.
        drawable.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) { this.wrappedDrawable.draw(canvas); }

    @Override
    public final int getAlpha() { return this.wrappedDrawable.getAlpha(); }

    @Override
    public final int getChangingConfigurations() { return this.wrappedDrawable.getChangingConfigurations(); }

    @Override
    public final ColorFilter getColorFilter() { return this.wrappedDrawable.getColorFilter(); }

    /**
     * Returns the inner drawable's current drawable, not this wrapper.
     */
    @Override
    public final Drawable getCurrent() { return this.wrappedDrawable.getCurrent(); }

    @Override
    public final Rect getDirtyBounds() { return this.wrappedDrawable.getDirtyBounds(); }

    @Override
    public int getIntrinsicHeight() { return this.wrappedDrawable.getIntrinsicHeight(); }

    @Override
    public int getIntrinsicWidth() { return this.wrappedDrawable.getIntrinsicWidth(); }

    @Override
    public final int getMinimumHeight() { return this.wrappedDrawable.getMinimumHeight(); }

    @Override
    public final int getMinimumWidth() { return this.wrappedDrawable.getMinimumWidth(); }

    @Override
    public final int getOpacity() { return this.wrappedDrawable.getOpacity(); }

    @Override
    public final void getOutline(Outline outline) { this.wrappedDrawable.getOutline(outline); }

    @Override
    public final boolean getPadding(Rect rect) { return this.wrappedDrawable.getPadding(rect); }

    @Override
    public final int[] getState() { return this.wrappedDrawable.getState(); }

    @Override
    public final Region getTransparentRegion() { return this.wrappedDrawable.getTransparentRegion(); }

    /**
     * A child invalidation becomes an invalidation of this wrapper, so the host redraws the
     * wrapper.
     */
    @Override
    public final void invalidateDrawable(Drawable drawable) { invalidateSelf(); }

    @Override
    public final boolean isAutoMirrored() { return this.wrappedDrawable.isAutoMirrored(); }

    @Override
    public final boolean isStateful() { return this.wrappedDrawable.isStateful(); }

    @Override
    public final void jumpToCurrentState() { this.wrappedDrawable.jumpToCurrentState(); }

    /**
     * Mutates the inner drawable but returns this wrapper, so callers keep holding the wrapper.
     */
    @Override
    public Drawable mutate() { this.wrappedDrawable.mutate(); return this; }

    /**
     * Bounds go to the inner drawable on each change, so both stay the same size.
     */
    @Override
    public void onBoundsChange(Rect rect) { this.wrappedDrawable.setBounds(rect); }

    /**
     * Returns whether the inner level change altered its look, which tells the framework whether
     * to redraw.
     */
    @Override
    public final boolean onLevelChange(int level) { return this.wrappedDrawable.setLevel(level); }

    /**
     * The request is sent again from this wrapper, so it reaches the wrapper's own callback and
     * not the inner drawable's.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) { scheduleSelf(runnable, when); }

    @Override
    public void setAlpha(int alpha) { this.wrappedDrawable.setAlpha(alpha); }

    @Override
    public final void setAutoMirrored(boolean mirrored) { this.wrappedDrawable.setAutoMirrored(mirrored); }

    @Override
    public final void setChangingConfigurations(int configs) { this.wrappedDrawable.setChangingConfigurations(configs); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { this.wrappedDrawable.setColorFilter(colorFilter); }

    @Override
    public final void setDither(boolean dither) { this.wrappedDrawable.setDither(dither); }

    @Override
    public final void setFilterBitmap(boolean filter) { this.wrappedDrawable.setFilterBitmap(filter); }

    @Override
    public final void setHotspot(float x, float y) { this.wrappedDrawable.setHotspot(x, y); }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) { this.wrappedDrawable.setHotspotBounds(left, top, right, bottom); }

    @Override
    public boolean setState(int[] iArr) { return this.wrappedDrawable.setState(iArr); }

    @Override
    public final void setTint(int tintColor) { this.wrappedDrawable.setTint(tintColor); }

    @Override
    public void setTintList(ColorStateList colorStateList) { this.wrappedDrawable.setTintList(colorStateList); }

    @Override
    public void setTintMode(PorterDuff.Mode mode) { this.wrappedDrawable.setTintMode(mode); }

    /**
     * The wrapper's own visibility is updated first. Because || short-circuits, the inner
     * drawable's setVisible is not called when super reports a change.
     */
    @Override
    public final boolean setVisible(boolean visible, boolean restart) { return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart); }

    /**
     * Unscheduling goes through this wrapper too, matching how scheduleDrawable sends requests.
     */
    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) { unscheduleSelf(runnable); }
}
