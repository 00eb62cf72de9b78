/*
 * Wraps an in-memory Bitmap as a drawable load result. The nested factory casts the incoming data
 * to Bitmap and builds the loader, and load returns its result directly without suspending.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.torvetia.app.sdk.J_2;

import kotlin.coroutines.Continuation;

import app.image2.ImageOptions;

import image.LoaderParameters;

import source.DataSource;

public final class BitmapImageLoader implements ImageLoader {
    public final Bitmap bitmap;
    public final ImageOptions options;

    public BitmapImageLoader(Bitmap bitmap, ImageOptions imageOptions) {
        this.bitmap = bitmap;
        this.options = imageOptions;
    }

    @Override // app.image3.ImageLoader
    public final Object load(Continuation continuation) {
        // The bitmap is wrapped in a BitmapDrawable using the options' context resources. The
        // false flag is the same flag that DrawableImageLoader sets true only when it has
        // rasterized a vector drawable.
        return new DrawableResult(J_2.i(new BitmapDrawable(this.options.context.getResources(), this.bitmap)), false, DataSource.MEMORY);
    }

    public static final class BitmapLoaderFactory implements ImageLoaderFactory {
        @Override // app.image3.ImageLoaderFactory
        public final ImageLoader create(Object obj, ImageOptions imageOptions, LoaderParameters parameters) {
            // Data of any other type throws ClassCastException here.
            Bitmap bitmap = (Bitmap) obj;
            return new BitmapImageLoader(bitmap, imageOptions);
        }
    }
}
