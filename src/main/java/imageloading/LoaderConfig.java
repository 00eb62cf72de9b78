/*
 * Holds the settings an image loader is built from: defaults taken from a Context, or values
 * copied from an existing ImageLoader.
 */
package imageloading;

import android.content.Context;

import app.image2.BlockProvider;
import app.image2.ImageOptions;
import app.lifecycle.observer.BlockLayout;
import kotlin.Lazy;

public final class LoaderConfig {
    public final Context appContext;
    public final Transformation2 transformer;
    public final BlockLayout loaderSettings;
    public final Lazy memoryCache;
    public final Lazy diskCache;
    public final Lazy networkClient;
    public final LoaderConstants decoder;
    public final ImageOptions defaultOptions;

    /**
     * Default path: settings come from BlockProvider.DEFAULT and a new ImageOptions, while caches,
     * network client, decoder and transformer stay null, so readers must allow for null.
     */
    public LoaderConfig(Context context) {
        // Only the application context is kept, so the config never holds a shorter-lived Context
        // such as an activity.
        this.appContext = context.getApplicationContext();
        this.loaderSettings = BlockProvider.DEFAULT;
        this.memoryCache = null;
        this.diskCache = null;
        this.networkClient = null;
        this.decoder = null;
        this.transformer = null;
        this.defaultOptions = new ImageOptions(false, false, false, 0, null, 31, null);
    }

    /**
     * Copies references, so the config shares the source loader's Lazy cache and client objects
     * instead of creating its own.
     */
    public LoaderConfig(ImageLoader imageLoader) {
        this.appContext = imageLoader.appContext.getApplicationContext();
        this.loaderSettings = imageLoader.loaderSettings;
        this.memoryCache = imageLoader.memoryCache;
        this.diskCache = imageLoader.diskCache;
        this.networkClient = imageLoader.networkClient;
        this.decoder = imageLoader.decoder;
        this.transformer = imageLoader.transformer;
        this.defaultOptions = imageLoader.defaultOptions;
    }
}
