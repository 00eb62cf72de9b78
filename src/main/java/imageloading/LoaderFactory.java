/*
 * A load-listener type that exposes a single shared DefaultLoaderFactory as DEFAULT.
 */
package imageloading;

import app.lifecycle.observer.LoadListener;

public interface LoaderFactory extends LoadListener {
    public static final DefaultLoaderFactory DEFAULT = new DefaultLoaderFactory();
}
