/*
 * Turns a byte array into a source-based load result. The factory casts the data to byte[], and
 * load writes those bytes into a new Buffer2, which a SourceFetcher reads along with the options'
 * file system.
 */
package app.image3;

import io.Buffer2;
import io.FileSystem;

import source.DataSource;
import source.SourceFetcher;

import kotlin.coroutines.Continuation;

import app.image2.ImageOptions;

import image.LoaderParameters;

public final class ByteArrayImageLoader implements ImageLoader {
    public final byte[] data;
    public final ImageOptions options;

    public ByteArrayImageLoader(byte[] bytes, ImageOptions imageOptions) {
        this.data = bytes;
        this.options = imageOptions;
    }

    @Override // app.image3.ImageLoader
    public final Object load(Continuation continuation) {
        // A new Buffer2 is made on every load call, so repeated loads of the same array never
        // share one buffer.
        Buffer2 buffer2 = new Buffer2();
        buffer2.writeBytes(this.data);
        FileSystem fileSystem = this.options.fileSystem;
        DataSource dataSource = DataSource.MEMORY;
        // Unlike the ByteBuffer loader, this passes no metadata object to SourceFetcher. The
        // result's second argument is null in both loaders.
        return new SourceResult(new SourceFetcher(buffer2, fileSystem, null), null, dataSource);
    }

    public static final class ByteArrayLoaderFactory implements ImageLoaderFactory {
        @Override // app.image3.ImageLoaderFactory
        public final ImageLoader create(Object obj, ImageOptions imageOptions, LoaderParameters parameters) {
            byte[] bytes = (byte[]) obj;
            return new ByteArrayImageLoader(bytes, imageOptions);
        }
    }
}
