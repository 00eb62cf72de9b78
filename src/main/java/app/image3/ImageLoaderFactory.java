/*
 * Creates a loader for given data; shown implementations cast it, ignoring parameters.
 */
package app.image3;

import app.image2.ImageOptions;

import image.LoaderParameters;

public interface ImageLoaderFactory {
    ImageLoader create(Object data, ImageOptions options, LoaderParameters parameters);
}
