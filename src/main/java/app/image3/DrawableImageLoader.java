/*
 * Returns a drawable as a load result, rasterizing vector drawables first. VectorDrawable and
 * VectorCompatDrawable instances are drawn into a bitmap sized by the load options and wrapped in
 * a BitmapDrawable. Any other drawable is passed through as given. The factory casts the data to
 * Drawable and builds the loader.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import com.torvetia.app.sdk.J_2;

import bitmap.BitmapConfigs;

import vector.VectorCompatDrawable;

import app.common.CommonUtils;

import kotlin.coroutines.Continuation;

import request.ConfigResolver;
import app.image2.ImageOptions;

import size.Precision;

import image.LoaderParameters;

import source.DataSource;

public final class DrawableImageLoader implements ImageLoader {
    public final Drawable drawable;
    public final ImageOptions options;

    public DrawableImageLoader(Drawable drawable, ImageOptions imageOptions) {
        this.drawable = drawable;
        this.options = imageOptions;
    }

    @Override // app.image3.ImageLoader
    public final Object load(Continuation continuation) {
        Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
        Drawable output;
        boolean isVectorDrawable = this.drawable instanceof VectorDrawable;
        // This one flag selects the rasterizing branch and also becomes the result's second
        // argument, so callers can tell that a new bitmap drawable was made.
        boolean rasterized = isVectorDrawable || (this.drawable instanceof VectorCompatDrawable);
        if (rasterized) {
            Drawable input = this.drawable;
            ImageOptions imageOptions = this.options;
            // The bitmap config comes from ConfigResolver.resolveConfig, and size and scale come
            // from the options. The last argument is true only when precision is INEXACT. The
            // bitmap is then wrapped using the context's resources.
            output = new BitmapDrawable(this.options.context.getResources(), CommonUtils.drawableToBitmap(input, ConfigResolver.resolveConfig(imageOptions), this.options.size, this.options.scale, (this.options.precision == Precision.INEXACT ? 1 : 0) != 0));
        } else {
            output = this.drawable;
        }
        return new DrawableResult(J_2.i(output), rasterized, DataSource.MEMORY);
    }

    public static final class DrawableLoaderFactory implements ImageLoaderFactory {
        @Override // app.image3.ImageLoaderFactory
        public final ImageLoader create(Object obj, ImageOptions imageOptions, LoaderParameters parameters) {
            Drawable drawable = (Drawable) obj;
            return new DrawableImageLoader(drawable, imageOptions);
        }
    }
}
