/*
 * Serves a ByteBuffer as image data. The factory casts the data and builds the loader. load wraps
 * the buffer in a ByteBufferSource and passes it through ComposeSupportKt.asRetryingSink. It then
 * hands the result to a SourceFetcher together with the options' file system and a
 * ByteBufferSourceMetadata for the same buffer.
 */
package app.image3;

import java.nio.ByteBuffer;

import source.ByteBufferSourceMetadata;
import source.DataSource;
import source.SourceFetcher;

import app.util3.ComposeSupportKt;

import kotlin.coroutines.Continuation;

import app.image2.ImageOptions;

import image.LoaderParameters;

public final class ByteBufferImageLoader implements ImageLoader {
    public final ByteBuffer buffer;
    public final ImageOptions options;

    public ByteBufferImageLoader(ByteBuffer byteBuffer, ImageOptions imageOptions) {
        this.buffer = byteBuffer;
        this.options = imageOptions;
    }

    @Override // app.image3.ImageLoader
    public final Object load(Continuation continuation) {
        // Each call makes a new ByteBufferSource, and that source reads from a slice, so its reads
        // do not move this buffer's position.
        return new SourceResult(new SourceFetcher(ComposeSupportKt.asRetryingSink(new ByteBufferSource(this.buffer)), this.options.fileSystem, new ByteBufferSourceMetadata(this.buffer)), null, DataSource.MEMORY);
    }

    public static final class ByteBufferLoaderFactory implements ImageLoaderFactory {
        @Override // app.image3.ImageLoaderFactory
        public final ImageLoader create(Object obj, ImageOptions imageOptions, LoaderParameters parameters) {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            return new ByteBufferImageLoader(byteBuffer, imageOptions);
        }
    }
}
